/*
 * Persists SleepInterval rows in the SLEEP_INTERVAL table through greenDAO and resolves a sleep
 * session's intervals. bindValues writes an entity into a prepared statement, and the readEntity
 * methods rebuild one from a cursor row. SleepTypeConverter maps the sleep type to an integer
 * column and back, and attachEntity hands each loaded entity the DaoSession.
 * _querySleepSession_Intervals builds one cached query on first use and reruns it for each session
 * id. Properties, the CREATE statement, the bind indices and the cursor offsets share one column
 * order.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.dalvezo.adevital.corelib.SleepType;
import de.dalvezo.adevital.dao.custom.SleepTypeConverter;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "SLEEP_INTERVAL".
*/
public class SleepIntervalDao extends AbstractDao<SleepInterval, Long> {

    public static final String TABLENAME = "SLEEP_INTERVAL";

    /**
     * Properties of entity SleepInterval.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TimestampStart = new Property(1, long.class, "timestampStart", false, "TIMESTAMP_START");
        public final static Property TimestampEnd = new Property(2, long.class, "timestampEnd", false, "TIMESTAMP_END");
        /**
         * Holds SleepTypeConverter's number, not the enum itself.
         */
        public final static Property SleepType = new Property(3, Integer.class, "sleepType", false, "SLEEP_TYPE");
        public final static Property SleepSessionId = new Property(4, long.class, "sleepSessionId", false, "SLEEP_SESSION_ID");
        public final static Property IsSyncedToFitness = new Property(5, boolean.class, "isSyncedToFitness", false, "IS_SYNCED_TO_FITNESS");
        public final static Property IsSyncedToBackend = new Property(6, boolean.class, "isSyncedToBackend", false, "IS_SYNCED_TO_BACKEND");
        public final static Property Guid = new Property(7, String.class, "guid", false, "GUID");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;

    private final SleepTypeConverter sleepTypeConverter = new SleepTypeConverter();
    /**
     * Built lazily by _querySleepSession_Intervals and reused afterwards; the session id is its
     * one parameter.
     */
    private Query<SleepInterval> sleepSession_IntervalsQuery;

    public SleepIntervalDao(DaoConfig config) {
        super(config);
    }
    
    public SleepIntervalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SLEEP_SESSION_ID is a plain NOT NULL integer rather than a foreign key, so SQLite does
        // not check that the session exists. SLEEP_TYPE and GUID may be NULL, and the UNIQUE GUID
        // still allows many NULL rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_INTERVAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIMESTAMP_START\" INTEGER NOT NULL ," + // 1: timestampStart
                "\"TIMESTAMP_END\" INTEGER NOT NULL ," + // 2: timestampEnd
                "\"SLEEP_TYPE\" INTEGER," + // 3: sleepType
                "\"SLEEP_SESSION_ID\" INTEGER NOT NULL ," + // 4: sleepSessionId
                "\"IS_SYNCED_TO_FITNESS\" INTEGER NOT NULL ," + // 5: isSyncedToFitness
                "\"IS_SYNCED_TO_BACKEND\" INTEGER NOT NULL ," + // 6: isSyncedToBackend
                "\"GUID\" TEXT UNIQUE );"); // 7: guid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_INTERVAL\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SleepInterval entity) {
        // Clears the previous entity's values from the reused statement, so a null id, sleep type
        // or guid is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTimestampStart());
        stmt.bindLong(3, entity.getTimestampEnd());
 
        SleepType sleepType = entity.getSleepType();
        if (sleepType != null) {
            // The enum is stored as SleepTypeConverter's integer at parameter 4, which is column
            // ordinal 3.
            stmt.bindLong(4, sleepTypeConverter.convertToDatabaseValue(sleepType));
        }
        stmt.bindLong(5, entity.getSleepSessionId());
        stmt.bindLong(6, entity.getIsSyncedToFitness() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsSyncedToBackend() ? 1L: 0L);
 
        String guid = entity.getGuid();
        if (guid != null) {
            // guid is the last column, ordinal 7, so it binds at parameter 8.
            stmt.bindString(8, guid);
        }
    }

    @Override
    protected void attachEntity(SleepInterval entity) {
        // Runs the base hook, then gives the entity this DAO's session so it can reach related
        // objects through it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepInterval readEntity(Cursor cursor, int offset) {
        // A NULL SLEEP_TYPE stays null without calling the converter, and a NULL GUID stays null.
        // The NOT NULL columns are read directly, with 1 read as true and 0 as false for the
        // flags.
        SleepInterval entity = new SleepInterval( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // timestampStart
            cursor.getLong(offset + 2), // timestampEnd
            cursor.isNull(offset + 3) ? null : sleepTypeConverter.convertToEntityProperty(cursor.getInt(offset + 3)), // sleepType
            cursor.getLong(offset + 4), // sleepSessionId
            cursor.getShort(offset + 5) != 0, // isSyncedToFitness
            cursor.getShort(offset + 6) != 0, // isSyncedToBackend
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // guid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepInterval entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimestampStart(cursor.getLong(offset + 1));
        entity.setTimestampEnd(cursor.getLong(offset + 2));
        entity.setSleepType(cursor.isNull(offset + 3) ? null : sleepTypeConverter.convertToEntityProperty(cursor.getInt(offset + 3)));
        entity.setSleepSessionId(cursor.getLong(offset + 4));
        entity.setIsSyncedToFitness(cursor.getShort(offset + 5) != 0);
        entity.setIsSyncedToBackend(cursor.getShort(offset + 6) != 0);
        entity.setGuid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected Long updateKeyAfterInsert(SleepInterval entity, long rowId) {
        // The AUTOINCREMENT row id becomes the key, so later updates through this DAO find the row
        // by it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepInterval entity) {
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
    
    /**
     * Resolves the "intervals" to-many relationship of SleepSession, earliest start first, so the
     * session's last interval is the latest one.
     */
    public List<SleepInterval> _querySleepSession_Intervals(long sleepSessionId) {
        // Locking on the DAO stops two threads from building the query at the same time; after the
        // first call the cached query is reused.
        synchronized (this) {
            if (sleepSession_IntervalsQuery == null) {
                QueryBuilder<SleepInterval> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real session id is set on each call
                // below.
                queryBuilder.where(Properties.SleepSessionId.eq(null));
                queryBuilder.orderAsc(Properties.TimestampStart);
                sleepSession_IntervalsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to this thread, so setting the parameter here does
        // not disturb the same query running on another thread.
        Query<SleepInterval> query = sleepSession_IntervalsQuery.forCurrentThread();
        query.setParameter(0, sleepSessionId);
        // Returns every interval with that session id; a session with no intervals gives an empty
        // list.
        return query.list();
    }

}
