/*
 * Maps AlarmRecord objects to rows of ALARM_RECORD and back for greenDAO. The Properties ordinals,
 * the column order in createTable, the bind positions in bindValues and the cursor offsets in both
 * readEntity methods share one order: property n is bind index n + 1 and cursor column offset + n.
 * Booleans are stored as 0 or 1, and hour and minute are stored as INTEGER and narrowed back to
 * byte on read; a null id lets SQLite assign the key, which updateKeyAfterInsert writes back into
 * the entity.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table ALARM_RECORD.
*/
public class AlarmRecordDao extends AbstractDao<AlarmRecord, Long> {

    public static final String TABLENAME = "ALARM_RECORD";

    /**
     * Properties of entity AlarmRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, true, marks the primary key; "_id" is the column name used by the
         * SQL below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Monday = new Property(1, boolean.class, "monday", false, "MONDAY");
        public final static Property Tuesday = new Property(2, boolean.class, "tuesday", false, "TUESDAY");
        public final static Property Wednesday = new Property(3, boolean.class, "wednesday", false, "WEDNESDAY");
        public final static Property Thursday = new Property(4, boolean.class, "thursday", false, "THURSDAY");
        public final static Property Friday = new Property(5, boolean.class, "friday", false, "FRIDAY");
        public final static Property Saturday = new Property(6, boolean.class, "saturday", false, "SATURDAY");
        public final static Property Sunday = new Property(7, boolean.class, "sunday", false, "SUNDAY");
        public final static Property Hour = new Property(8, byte.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(9, byte.class, "minute", false, "MINUTE");
        public final static Property LastSavedTimestamp = new Property(10, long.class, "lastSavedTimestamp", false, "LAST_SAVED_TIMESTAMP");
    };


    public AlarmRecordDao(DaoConfig config) {
        super(config);
    }
    
    public AlarmRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set to true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "ALARM_RECORD", so repeated calls do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row for a later insert.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MONDAY\" INTEGER NOT NULL ," + // 1: monday
                "\"TUESDAY\" INTEGER NOT NULL ," + // 2: tuesday
                "\"WEDNESDAY\" INTEGER NOT NULL ," + // 3: wednesday
                "\"THURSDAY\" INTEGER NOT NULL ," + // 4: thursday
                "\"FRIDAY\" INTEGER NOT NULL ," + // 5: friday
                "\"SATURDAY\" INTEGER NOT NULL ," + // 6: saturday
                "\"SUNDAY\" INTEGER NOT NULL ," + // 7: sunday
                "\"HOUR\" INTEGER NOT NULL ," + // 8: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 9: minute
                "\"LAST_SAVED_TIMESTAMP\" INTEGER NOT NULL );"); // 10: lastSavedTimestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AlarmRecord entity) {
        // The compiled statement is reused across entities, so old bindings are cleared first.
        // Without this, a null id would keep the previous entity's id at position 1 instead of
        // staying NULL, which is what lets SQLite pick the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // true is stored as 1 and false as 0, matching the != 0 test used when reading.
        stmt.bindLong(2, entity.getMonday() ? 1L: 0L);
        stmt.bindLong(3, entity.getTuesday() ? 1L: 0L);
        stmt.bindLong(4, entity.getWednesday() ? 1L: 0L);
        stmt.bindLong(5, entity.getThursday() ? 1L: 0L);
        stmt.bindLong(6, entity.getFriday() ? 1L: 0L);
        stmt.bindLong(7, entity.getSaturday() ? 1L: 0L);
        stmt.bindLong(8, entity.getSunday() ? 1L: 0L);
        stmt.bindLong(9, entity.getHour());
        stmt.bindLong(10, entity.getMinute());
        stmt.bindLong(11, entity.getLastSavedTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at column offset + 0; a NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AlarmRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row at the cursor's current position. The offset shifts
        // every column: with offset 0, the id is column 0 and lastSavedTimestamp is column 10. Any
        // non-zero day value reads as true.
        AlarmRecord entity = new AlarmRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // monday
            cursor.getShort(offset + 2) != 0, // tuesday
            cursor.getShort(offset + 3) != 0, // wednesday
            cursor.getShort(offset + 4) != 0, // thursday
            cursor.getShort(offset + 5) != 0, // friday
            cursor.getShort(offset + 6) != 0, // saturday
            cursor.getShort(offset + 7) != 0, // sunday
            (byte) cursor.getShort(offset + 8), // hour
            (byte) cursor.getShort(offset + 9), // minute
            cursor.getLong(offset + 10) // lastSavedTimestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlarmRecord entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same column order
        // as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMonday(cursor.getShort(offset + 1) != 0);
        entity.setTuesday(cursor.getShort(offset + 2) != 0);
        entity.setWednesday(cursor.getShort(offset + 3) != 0);
        entity.setThursday(cursor.getShort(offset + 4) != 0);
        entity.setFriday(cursor.getShort(offset + 5) != 0);
        entity.setSaturday(cursor.getShort(offset + 6) != 0);
        entity.setSunday(cursor.getShort(offset + 7) != 0);
        // Values are read as short and cast to byte, so anything above 127 wraps; for example, a
        // stored 200 reads as -56. Hours 0–23 and minutes 0–59 fit.
        entity.setHour((byte) cursor.getShort(offset + 8));
        entity.setMinute((byte) cursor.getShort(offset + 9));
        entity.setLastSavedTimestamp(cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AlarmRecord entity, long rowId) {
        // For a table with an INTEGER PRIMARY KEY, the row id returned by the insert equals the
        // _id value, so the entity now carries its stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AlarmRecord entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
