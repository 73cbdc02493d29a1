/*
 * Stores DeletedRecord tombstones in the DELETED_RECORD table through greenDAO. bindValues writes
 * an entity into a prepared statement, and the readEntity methods rebuild one from a cursor row.
 * RecordTypeConverter turns the record type into an integer column and back again. The column
 * order in Properties, the CREATE statement, the bind indices and the cursor offsets must stay
 * aligned.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.dalvezo.adevital.dao.custom.RecordType;
import de.dalvezo.adevital.dao.custom.RecordTypeConverter;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DELETED_RECORD".
*/
public class DeletedRecordDao extends AbstractDao<DeletedRecord, Long> {

    public static final String TABLENAME = "DELETED_RECORD";

    /**
     * Properties of entity DeletedRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Guid = new Property(1, String.class, "guid", false, "GUID");
        /**
         * Holds RecordTypeConverter's number, not the enum itself.
         */
        public final static Property RecordType = new Property(2, Integer.class, "recordType", false, "RECORD_TYPE");
    }

    /**
     * The same converter is used for binding and for reading, so stored rows read back as the
     * RecordType they were written with only as long as the converter's mapping stays unchanged.
     */
    private final RecordTypeConverter recordTypeConverter = new RecordTypeConverter();

    public DeletedRecordDao(DaoConfig config) {
        super(config);
    }
    
    public DeletedRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against an existing table; the AUTOINCREMENT key below means
        // SQLite never hands a removed tombstone's id to a new one.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GUID is UNIQUE, so insertOrReplace of a tombstone for the same guid replaces the old one.
        db.execSQL("CREATE TABLE " + constraint + "\"DELETED_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GUID\" TEXT UNIQUE ," + // 1: guid
                "\"RECORD_TYPE\" INTEGER);"); // 2: recordType
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELETED_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DeletedRecord entity) {
        // Clears the previous entity's values from the reused statement, so a null guid or record
        // type is written as NULL rather than inherited.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
 
        RecordType recordType = entity.getRecordType();
        if (recordType != null) {
            // The enum is stored as the converter's integer; bind index 3 is column ordinal 2.
            stmt.bindLong(3, recordTypeConverter.convertToDatabaseValue(recordType));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeletedRecord readEntity(Cursor cursor, int offset) {
        // A NULL RECORD_TYPE becomes a null field without calling the converter; any other value
        // goes through convertToEntityProperty.
        DeletedRecord entity = new DeletedRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // guid
            cursor.isNull(offset + 2) ? null : recordTypeConverter.convertToEntityProperty(cursor.getInt(offset + 2)) // recordType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeletedRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecordType(cursor.isNull(offset + 2) ? null : recordTypeConverter.convertToEntityProperty(cursor.getInt(offset + 2)));
     }
    
    @Override
    protected Long updateKeyAfterInsert(DeletedRecord entity, long rowId) {
        // The AUTOINCREMENT row id becomes the key and is copied back, so the entity can later be
        // updated or deleted by it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeletedRecord entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
