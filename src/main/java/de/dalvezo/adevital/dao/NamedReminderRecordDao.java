/*
 * Maps NamedReminderRecord objects to the NAMED_REMINDER_RECORD table through greenDAO. bindValues
 * fills a prepared statement from an entity, the readEntity methods rebuild one from a cursor row,
 * and readKey and getKey expose the id. Every column except _id is NOT NULL, so only the id is
 * bound or read with a null check. Properties, the CREATE statement, the bind indices and the
 * cursor offsets must keep the same column order.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "NAMED_REMINDER_RECORD".
*/
public class NamedReminderRecordDao extends AbstractDao<NamedReminderRecord, Long> {

    public static final String TABLENAME = "NAMED_REMINDER_RECORD";

    /**
     * Properties of entity NamedReminderRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Year = new Property(1, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(2, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(3, int.class, "day", false, "DAY");
        public final static Property Hour = new Property(4, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(5, int.class, "minute", false, "MINUTE");
        public final static Property Text = new Property(6, String.class, "text", false, "TEXT");
        public final static Property Timestamp = new Property(7, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Synced = new Property(8, boolean.class, "synced", false, "SYNCED");
        public final static Property Deleted = new Property(9, boolean.class, "deleted", false, "DELETED");
    }

    public NamedReminderRecordDao(DaoConfig config) {
        super(config);
    }
    
    public NamedReminderRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, so the call can then run against a
        // table that already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NamedRemindersSource picks every id itself (the backup row is Long.MAX_VALUE), so the
        // key is no AUTOINCREMENT one. TIMESTAMP is not UNIQUE: the backup row repeats its
        // original's timestamp.
        db.execSQL("CREATE TABLE " + constraint + "\"NAMED_REMINDER_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"YEAR\" INTEGER NOT NULL ," + // 1: year
                "\"MONTH\" INTEGER NOT NULL ," + // 2: month
                "\"DAY\" INTEGER NOT NULL ," + // 3: day
                "\"HOUR\" INTEGER NOT NULL ," + // 4: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 5: minute
                "\"TEXT\" TEXT NOT NULL ," + // 6: text
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 7: timestamp
                "\"SYNCED\" INTEGER NOT NULL ," + // 8: synced
                "\"DELETED\" INTEGER NOT NULL );"); // 9: deleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NAMED_REMINDER_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NamedReminderRecord entity) {
        // The statement is reused across entities, so old bindings are cleared first; a null id
        // then stays unbound and SQLite picks the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getYear());
        stmt.bindLong(3, entity.getMonth());
        stmt.bindLong(4, entity.getDay());
        stmt.bindLong(5, entity.getHour());
        stmt.bindLong(6, entity.getMinute());
        // Bound without a check because TEXT is NOT NULL; Android's bindString rejects a null
        // value with an IllegalArgumentException, so text must be set before an insert or update.
        stmt.bindString(7, entity.getText());
        stmt.bindLong(8, entity.getTimestamp());
        // Flags go in as 1 for true and 0 for false; parameter 9 is column ordinal 8.
        stmt.bindLong(9, entity.isSynced() ? 1L: 0L);
        stmt.bindLong(10, entity.isDeleted() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where the entity's columns begin in the row; a NULL _id yields null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NamedReminderRecord readEntity(Cursor cursor, int offset) {
        // The columns after _id are NOT NULL, so they are read without isNull checks; a SYNCED
        // value of 1 becomes true and 0 becomes false.
        NamedReminderRecord entity = new NamedReminderRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // year
            cursor.getInt(offset + 2), // month
            cursor.getInt(offset + 3), // day
            cursor.getInt(offset + 4), // hour
            cursor.getInt(offset + 5), // minute
            cursor.getString(offset + 6), // text
            cursor.getLong(offset + 7), // timestamp
            cursor.getShort(offset + 8) != 0, // synced
            cursor.getShort(offset + 9) != 0 // deleted
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NamedReminderRecord entity, int offset) {
        // Overwrites every field of an existing object, using the same offsets as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setYear(cursor.getInt(offset + 1));
        entity.setMonth(cursor.getInt(offset + 2));
        entity.setDay(cursor.getInt(offset + 3));
        entity.setHour(cursor.getInt(offset + 4));
        entity.setMinute(cursor.getInt(offset + 5));
        entity.setText(cursor.getString(offset + 6));
        entity.setTimestamp(cursor.getLong(offset + 7));
        entity.setSynced(cursor.getShort(offset + 8) != 0);
        entity.setDeleted(cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(NamedReminderRecord entity, long rowId) {
        // rowId is the _id SQLite stored: the id the entity carried if it had one, or otherwise
        // one SQLite chose, and it is copied back onto the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NamedReminderRecord entity) {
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
