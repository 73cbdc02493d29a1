/*
 * Maps BpmRecord objects to and from rows of the BPM_RECORD SQLite table for the greenDAO
 * framework. The ordinals in Properties fix the column order. createTable, bindValues (ordinal
 * plus one, because statement parameters start at 1) and both readEntity methods (cursor offset
 * plus ordinal) all follow that same order. The framework calls bindValues when writing, readKey
 * or readEntity when reading, and updateKeyAfterInsert after an insert so the entity takes the row
 * id SQLite assigned. A column change must therefore be made in all of these places together.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BPM_RECORD".
*/
public class BpmRecordDao extends AbstractDao<BpmRecord, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell the name out
     * rather than reading this constant.
     */
    public static final String TABLENAME = "BPM_RECORD";

    /**
     * Properties of entity BpmRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, field name, primary-key flag and column name;
         * only Id is flagged as the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Guid = new Property(1, String.class, "guid", false, "GUID");
        public final static Property Systolic = new Property(2, int.class, "systolic", false, "SYSTOLIC");
        public final static Property Diastolic = new Property(3, int.class, "diastolic", false, "DIASTOLIC");
        /**
         * TIMESTAMP is UNIQUE in createTable, so inserting a second record with the same timestamp
         * fails.
         */
        public final static Property Timestamp = new Property(4, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property HeartRate = new Property(5, int.class, "heartRate", false, "HEART_RATE");
        /**
         * Both sync flags are booleans stored as INTEGER 0 or 1; bindValues writes them and
         * readEntity decodes them.
         */
        public final static Property IsSyncedToFitness = new Property(6, boolean.class, "isSyncedToFitness", false, "IS_SYNCED_TO_FITNESS");
        public final static Property IsSyncedToBackend = new Property(7, boolean.class, "isSyncedToBackend", false, "IS_SYNCED_TO_BACKEND");
    }

    public BpmRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession, which passes itself as the owning session; the one-argument constructor
     * builds the DAO with no session.
     */
    public BpmRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "BPM_RECORD" (...),
        // so running it on an existing table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so a row inserted with a null id gets its key from SQLite; GUID is
        // UNIQUE, but SQLite treats NULLs as distinct, so several rows may still have a null GUID.
        db.execSQL("CREATE TABLE " + constraint + "\"BPM_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GUID\" TEXT UNIQUE ," + // 1: guid
                "\"SYSTOLIC\" INTEGER NOT NULL ," + // 2: systolic
                "\"DIASTOLIC\" INTEGER NOT NULL ," + // 3: diastolic
                "\"TIMESTAMP\" INTEGER NOT NULL UNIQUE ," + // 4: timestamp
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 5: heartRate
                "\"IS_SYNCED_TO_FITNESS\" INTEGER NOT NULL ," + // 6: isSyncedToFitness
                "\"IS_SYNCED_TO_BACKEND\" INTEGER NOT NULL );"); // 7: isSyncedToBackend
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BPM_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BpmRecord entity) {
        // The statement is reused across entities, so clearing first resets every parameter to
        // NULL; without it, a null id or guid would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving parameter 1 NULL when id is null lets the AUTOINCREMENT column pick a new key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
        // Parameter index is ordinal plus one: systolic has ordinal 2, so it binds at index 3.
        stmt.bindLong(3, entity.getSystolic());
        stmt.bindLong(4, entity.getDiastolic());
        stmt.bindLong(5, entity.getTimestamp());
        stmt.bindLong(6, entity.getHeartRate());
        // Booleans are written as 1 or 0, the form readEntity turns back into true or false with
        // != 0.
        stmt.bindLong(7, entity.getIsSyncedToFitness() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsSyncedToBackend() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns at the given offset, so the row can be read
        // from a cursor whose columns for this table do not start at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BpmRecord readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus ordinal, in the order of the constructor's parameters.
        // Only id and guid are checked for null; the other columns use primitive getters, and the
        // NOT NULL constraints keep them filled.
        BpmRecord entity = new BpmRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // guid
            cursor.getInt(offset + 2), // systolic
            cursor.getInt(offset + 3), // diastolic
            cursor.getLong(offset + 4), // timestamp
            cursor.getInt(offset + 5), // heartRate
            cursor.getShort(offset + 6) != 0, // isSyncedToFitness
            cursor.getShort(offset + 7) != 0 // isSyncedToBackend
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BpmRecord entity, int offset) {
        // Refills an existing entity in place with the same column order as the other readEntity,
        // so any change to one must be mirrored in the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSystolic(cursor.getInt(offset + 2));
        entity.setDiastolic(cursor.getInt(offset + 3));
        entity.setTimestamp(cursor.getLong(offset + 4));
        entity.setHeartRate(cursor.getInt(offset + 5));
        // Any nonzero stored value reads as true, not just 1.
        entity.setIsSyncedToFitness(cursor.getShort(offset + 6) != 0);
        entity.setIsSyncedToBackend(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(BpmRecord entity, long rowId) {
        // Runs after an insert with SQLite's new row id, so an entity inserted with a null id gets
        // its key here; for example, the first insert into an empty table yields 1, and getId then
        // returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BpmRecord entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the framework write changes to an existing row through update.
        return true;
    }

}
