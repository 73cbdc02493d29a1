/*
 * Maps ActivityHourlyInterval objects to the ACTIVITY_HOURLY_INTERVAL SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes an entity
 * into an insert or update statement, and the two readEntity methods rebuild one from a cursor
 * row; all three walk the columns in the order of the Properties ordinals. SportType is stored as
 * TEXT through SportTypeConverter and booleans as 0/1 integers, and updateKeyAfterInsert copies
 * the generated row id back into the entity.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.dalvezo.adevital.dao.custom.SportTypeConverter;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ACTIVITY_HOURLY_INTERVAL".
*/
public class ActivityHourlyIntervalDao extends AbstractDao<ActivityHourlyInterval, Long> {

    public static final String TABLENAME = "ACTIVITY_HOURLY_INTERVAL";

    /**
     * Properties of entity ActivityHourlyInterval.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the column position. That is the cursor offset in readEntity and one
         * less than the bind index in bindValues, so adding or reordering a column means changing
         * the schema, both readers and bindValues together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Timestamp = new Property(1, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Steps = new Property(2, int.class, "steps", false, "STEPS");
        public final static Property Calories = new Property(3, float.class, "calories", false, "CALORIES");
        public final static Property Distance = new Property(4, int.class, "distance", false, "DISTANCE");
        public final static Property IsSyncedToFitness = new Property(5, boolean.class, "isSyncedToFitness", false, "IS_SYNCED_TO_FITNESS");
        public final static Property IsSyncedToBackend = new Property(6, boolean.class, "isSyncedToBackend", false, "IS_SYNCED_TO_BACKEND");
        public final static Property IsFitnessApiSessionCache = new Property(7, boolean.class, "isFitnessApiSessionCache", false, "IS_FITNESS_API_SESSION_CACHE");
        public final static Property Guid = new Property(8, String.class, "guid", false, "GUID");
        /**
         * Typed String because the column holds the converter's text form, not the enum.
         */
        public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
    }

    /**
     * One converter serves both directions: enum to text in bindValues, text to enum in both
     * readEntity methods.
     */
    private final SportTypeConverter typeConverter = new SportTypeConverter();

    public ActivityHourlyIntervalDao(DaoConfig config) {
        super(config);
    }
    
    public ActivityHourlyIntervalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left untouched instead of making execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIMESTAMP is UNIQUE, so two intervals with the same timestamp cannot both be stored.
        // GUID is UNIQUE but nullable, and SQLite lets many rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_HOURLY_INTERVAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIMESTAMP\" INTEGER NOT NULL UNIQUE ," + // 1: timestamp
                "\"STEPS\" INTEGER NOT NULL ," + // 2: steps
                "\"CALORIES\" REAL NOT NULL ," + // 3: calories
                "\"DISTANCE\" INTEGER NOT NULL ," + // 4: distance
                "\"IS_SYNCED_TO_FITNESS\" INTEGER NOT NULL ," + // 5: isSyncedToFitness
                "\"IS_SYNCED_TO_BACKEND\" INTEGER NOT NULL ," + // 6: isSyncedToBackend
                "\"IS_FITNESS_API_SESSION_CACHE\" INTEGER NOT NULL ," + // 7: isFitnessApiSessionCache
                "\"GUID\" TEXT UNIQUE ," + // 8: guid
                "\"TYPE\" TEXT NOT NULL );"); // 9: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_HOURLY_INTERVAL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ActivityHourlyInterval entity) {
        // The statement is reused across entities, so clearing it first makes an omitted id or
        // guid bind as NULL instead of the previous entity's value. A NULL id lets AUTOINCREMENT
        // choose the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTimestamp());
        stmt.bindLong(3, entity.getSteps());
        // The float is widened to double for the REAL column and narrowed back by getFloat when
        // read.
        stmt.bindDouble(4, entity.getCalories());
        stmt.bindLong(5, entity.getDistance());
        // Booleans are written as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.getIsSyncedToFitness() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsSyncedToBackend() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsFitnessApiSessionCache() ? 1L: 0L);
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(9, guid);
        }
        // TYPE is NOT NULL, so the converter's result must be non-null for the insert to succeed.
        stmt.bindString(10, typeConverter.convertToDatabaseValue(entity.getType()));
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor, so the id is at offset + 0
        // and the type at offset + 9.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ActivityHourlyInterval readEntity(Cursor cursor, int offset) {
        ActivityHourlyInterval entity = new ActivityHourlyInterval( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // timestamp
            cursor.getInt(offset + 2), // steps
            cursor.getFloat(offset + 3), // calories
            cursor.getInt(offset + 4), // distance
            cursor.getShort(offset + 5) != 0, // isSyncedToFitness
            cursor.getShort(offset + 6) != 0, // isSyncedToBackend
            cursor.getShort(offset + 7) != 0, // isFitnessApiSessionCache
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // guid
            typeConverter.convertToEntityProperty(cursor.getString(offset + 9)) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActivityHourlyInterval entity, int offset) {
        // Fills an existing entity in place, with the same column mapping as the constructing
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimestamp(cursor.getLong(offset + 1));
        entity.setSteps(cursor.getInt(offset + 2));
        entity.setCalories(cursor.getFloat(offset + 3));
        entity.setDistance(cursor.getInt(offset + 4));
        entity.setIsSyncedToFitness(cursor.getShort(offset + 5) != 0);
        entity.setIsSyncedToBackend(cursor.getShort(offset + 6) != 0);
        entity.setIsFitnessApiSessionCache(cursor.getShort(offset + 7) != 0);
        entity.setGuid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(typeConverter.convertToEntityProperty(cursor.getString(offset + 9)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ActivityHourlyInterval entity, long rowId) {
        // Writes the SQLite row id into the entity, so that later updates and deletes address its
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ActivityHourlyInterval entity) {
        // Returns null both for a null entity and for one that was never inserted.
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
