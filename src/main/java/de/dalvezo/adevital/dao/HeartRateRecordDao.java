/*
 * Persists HeartRateRecord readings in the HEART_RATE_RECORD table through greenDAO. bindValues
 * writes an entity's fields into a prepared statement, and the readEntity methods rebuild one from
 * a cursor row. Each row carries two sync flags stored as 0 or 1. Properties, the CREATE
 * statement, the bind indices and the cursor offsets share one column order.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HEART_RATE_RECORD".
*/
public class HeartRateRecordDao extends AbstractDao<HeartRateRecord, Long> {

    public static final String TABLENAME = "HEART_RATE_RECORD";

    /**
     * Properties of entity HeartRateRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Guid = new Property(1, String.class, "guid", false, "GUID");
        public final static Property Timestamp = new Property(2, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property HeartRate = new Property(3, int.class, "heartRate", false, "HEART_RATE");
        public final static Property IsSyncedToFitness = new Property(4, boolean.class, "isSyncedToFitness", false, "IS_SYNCED_TO_FITNESS");
        public final static Property IsSyncedToBackend = new Property(5, boolean.class, "isSyncedToBackend", false, "IS_SYNCED_TO_BACKEND");
    }

    public HeartRateRecordDao(DaoConfig config) {
        super(config);
    }
    
    public HeartRateRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIMESTAMP is NOT NULL UNIQUE, so a plain insert of a second reading with the same
        // timestamp fails. GUID is UNIQUE but nullable, and SQLite lets any number of rows hold a
        // NULL guid.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GUID\" TEXT UNIQUE ," + // 1: guid
                "\"TIMESTAMP\" INTEGER NOT NULL UNIQUE ," + // 2: timestamp
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 3: heartRate
                "\"IS_SYNCED_TO_FITNESS\" INTEGER NOT NULL ," + // 4: isSyncedToFitness
                "\"IS_SYNCED_TO_BACKEND\" INTEGER NOT NULL );"); // 5: isSyncedToBackend
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HeartRateRecord entity) {
        // Clears the last entity's bindings from the reused statement, so a null id or guid is
        // written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
        // The remaining fields are primitives and their columns are NOT NULL, so they are always
        // bound without a null check.
        stmt.bindLong(3, entity.getTimestamp());
        stmt.bindLong(4, entity.getHeartRate());
        // Booleans are stored as integers: true binds 1 and false binds 0.
        stmt.bindLong(5, entity.getIsSyncedToFitness() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsSyncedToBackend() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row; with offset 0 the id is
        // read from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HeartRateRecord readEntity(Cursor cursor, int offset) {
        // Only id and guid can be NULL; the other columns are NOT NULL and are read directly, and
        // a stored flag of 1 reads back as true while 0 reads back as false.
        HeartRateRecord entity = new HeartRateRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // guid
            cursor.getLong(offset + 2), // timestamp
            cursor.getInt(offset + 3), // heartRate
            cursor.getShort(offset + 4) != 0, // isSyncedToFitness
            cursor.getShort(offset + 5) != 0 // isSyncedToBackend
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HeartRateRecord entity, int offset) {
        // Refreshes an existing object in place, using the same column mapping as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.getLong(offset + 2));
        entity.setHeartRate(cursor.getInt(offset + 3));
        entity.setIsSyncedToFitness(cursor.getShort(offset + 4) != 0);
        entity.setIsSyncedToBackend(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(HeartRateRecord entity, long rowId) {
        // The AUTOINCREMENT row id becomes the entity's key, so a later update through this DAO
        // finds the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HeartRateRecord entity) {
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
