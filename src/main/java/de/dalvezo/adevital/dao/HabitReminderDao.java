/*
 * Maps HabitReminder values (uuid, index, hour, minute) to the SQLite table HABIT_REMINDER through
 * greenDAO's AbstractDao. The table has no primary key column, so the key type is Void and
 * readKey, getKey and updateKeyAfterInsert all return null. Rows therefore cannot be loaded or
 * deleted by key, only through queries on the Properties columns. Column order (0 to 3) must stay
 * the same in Properties, createTable, bindValues (parameters 1 to 4) and readEntity (offset+0 to
 * offset+3).
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HABIT_REMINDER".
*/
public class HabitReminderDao extends AbstractDao<HabitReminder, Void> {

    public static final String TABLENAME = "HABIT_REMINDER";

    /**
     * Properties of entity HabitReminder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Not a primary key, and the table has no unique constraint, so several rows may share one
         * uuid.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", false, "UUID");
        /**
         * INDEX is an SQL keyword, which is why the column name is double-quoted in createTable.
         * It must also be quoted in any hand-written SQL.
         */
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property Hour = new Property(2, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(3, int.class, "minute", false, "MINUTE");
    }


    public HabitReminderDao(DaoConfig config) {
        super(config);
    }
    
    public HabitReminderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, a second call fails because HABIT_REMINDER already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HABIT_REMINDER\" (" +
                "\"UUID\" TEXT NOT NULL ," + // 0: uuid
                "\"INDEX\" INTEGER NOT NULL ," + // 1: index
                "\"HOUR\" INTEGER NOT NULL ," + // 2: hour
                "\"MINUTE\" INTEGER NOT NULL );"); // 3: minute
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HABIT_REMINDER\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HabitReminder entity) {
        stmt.clearBindings();
        // The uuid must be non-null: bindString rejects null and the UUID column is NOT NULL.
        stmt.bindString(1, entity.getUuid());
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getHour());
        stmt.bindLong(4, entity.getMinute());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, because the table has no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HabitReminder readEntity(Cursor cursor, int offset) {
        // Columns are read at offset+0 to offset+3 with no null checks, matching the all-NOT NULL
        // schema.
        HabitReminder entity = new HabitReminder(
            cursor.getString(offset + 0), // uuid
            cursor.getInt(offset + 1), // index
            cursor.getInt(offset + 2), // hour
            cursor.getInt(offset + 3) // minute
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HabitReminder entity, int offset) {
        entity.setUuid(cursor.getString(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setHour(cursor.getInt(offset + 2));
        entity.setMinute(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HabitReminder entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HabitReminder entity) {
        // Always null, so key-based identity tracking does not apply to reminders.
        return null;
    }

    /** @inheritdoc */    
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
