/*
 * Maps SleepSession objects to rows of the SLEEP_SESSION table and back, for the greenDAO base
 * class that calls these methods. createTable and dropTable manage the schema, bindValues fills a
 * statement for insert or update, and the two readEntity forms rebuild an object from a cursor
 * row. The ordinals in Properties, the CREATE TABLE column list, the bind indices and the cursor
 * offsets must all stay in the same order. After an insert, updateKeyAfterInsert stores the new
 * row id in the entity, and attachEntity hands the shared DaoSession to each session the base
 * class attaches.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SLEEP_SESSION".
*/
public class SleepSessionDao extends AbstractDao<SleepSession, Long> {

    public static final String TABLENAME = "SLEEP_SESSION";

    /**
     * Properties of entity SleepSession.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is bound at statement index 1 and read at cursor offset+0, and each later
         * property follows the same plus-one rule, so a new column has to be added in all four
         * places in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Guid = new Property(1, String.class, "guid", false, "GUID");
        public final static Property TimestampStart = new Property(2, long.class, "timestampStart", false, "TIMESTAMP_START");
        public final static Property TimestampEnd = new Property(3, long.class, "timestampEnd", false, "TIMESTAMP_END");
        /**
         * Both flags are held in INTEGER columns as 1 or 0, because the table has no boolean type.
         */
        public final static Property IsFinished = new Property(4, boolean.class, "isFinished", false, "IS_FINISHED");
        public final static Property IsSyncedToBackend = new Property(5, boolean.class, "isSyncedToBackend", false, "IS_SYNCED_TO_BACKEND");
    }

    /** Handed to every loaded or inserted session, so that it can resolve its intervals. */
    private DaoSession daoSession;

    /**
     * With this constructor daoSession stays null, so attachEntity hands null to every session.
     */
    public SleepSessionDao(DaoConfig config) {
        super(config);
    }
    
    public SleepSessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS", so running it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GUID is UNIQUE: a second row with the same non-null GUID fails with a constraint error,
        // while SQLite allows any number of rows whose GUID is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_SESSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GUID\" TEXT UNIQUE ," + // 1: guid
                "\"TIMESTAMP_START\" INTEGER NOT NULL ," + // 2: timestampStart
                "\"TIMESTAMP_END\" INTEGER NOT NULL ," + // 3: timestampEnd
                "\"IS_FINISHED\" INTEGER NOT NULL ," + // 4: isFinished
                "\"IS_SYNCED_TO_BACKEND\" INTEGER NOT NULL );"); // 5: isSyncedToBackend
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_SESSION\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SleepSession entity) {
        // The statement is reused across entities and null fields skip their bind, so without
        // clearing, a slot would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so SQLite picks the next AUTOINCREMENT key for the new
        // row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
        stmt.bindLong(3, entity.getTimestampStart());
        stmt.bindLong(4, entity.getTimestampEnd());
        // A true flag is written as 1 and false as 0; reading treats any nonzero value as true.
        stmt.bindLong(5, entity.getIsFinished() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsSyncedToBackend() ? 1L: 0L);
    }

    @Override
    protected void attachEntity(SleepSession entity) {
        super.attachEntity(entity);
        // This runs after the base class has registered the entity, so the session can use the
        // DaoSession to load related rows.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity start part way into a wider cursor; with offset 6, for
        // example, the key is read from column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepSession readEntity(Cursor cursor, int offset) {
        // Only the nullable id and guid are checked with isNull first, so a NULL comes back as
        // null; the NOT NULL columns are read directly.
        SleepSession entity = new SleepSession( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // guid
            cursor.getLong(offset + 2), // timestampStart
            cursor.getLong(offset + 3), // timestampEnd
            cursor.getShort(offset + 4) != 0, // isFinished
            cursor.getShort(offset + 5) != 0 // isSyncedToBackend
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepSession entity, int offset) {
        // Overwrites each field of an existing object in place, using the same offsets as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestampStart(cursor.getLong(offset + 2));
        entity.setTimestampEnd(cursor.getLong(offset + 3));
        entity.setIsFinished(cursor.getShort(offset + 4) != 0);
        entity.setIsSyncedToBackend(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(SleepSession entity, long rowId) {
        // rowId is the key SQLite assigned on insert; copying it into the entity lets getKey find
        // the row for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepSession entity) {
        // A null entity yields a null key instead of throwing.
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
