/*
 * Maps ActivityIntervalRecord objects to the ACTIVITY_INTERVAL_RECORD SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues fills an insert
 * or update statement, and the two readEntity methods rebuild an entity from a cursor row, each
 * walking the columns in Properties ordinal order. The sport type travels as TEXT through
 * SportTypeConverter, the analyzed flag as 0/1, and updateKeyAfterInsert copies the new row id
 * into the entity.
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
 * DAO for table "ACTIVITY_INTERVAL_RECORD".
*/
public class ActivityIntervalRecordDao extends AbstractDao<ActivityIntervalRecord, Long> {

    public static final String TABLENAME = "ACTIVITY_INTERVAL_RECORD";

    /**
     * Properties of entity ActivityIntervalRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals match column positions and cursor offsets, and are one less than bind indexes.
         * GUID sits second here, so this column order differs from the hourly table's.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Guid = new Property(1, String.class, "guid", false, "GUID");
        public final static Property StartTimestamp = new Property(2, long.class, "startTimestamp", false, "START_TIMESTAMP");
        public final static Property FinishTimestamp = new Property(3, long.class, "finishTimestamp", false, "FINISH_TIMESTAMP");
        public final static Property Steps = new Property(4, int.class, "steps", false, "STEPS");
        public final static Property Distance = new Property(5, int.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(6, float.class, "calories", false, "CALORIES");
        public final static Property Quantity = new Property(7, int.class, "quantity", false, "QUANTITY");
        /**
         * Typed String because the column holds the converter's text, not the enum.
         */
        public final static Property SportType = new Property(8, String.class, "sportType", false, "SPORT_TYPE");
        public final static Property IsAnalyzed = new Property(9, boolean.class, "isAnalyzed", false, "IS_ANALYZED");
    }

    /**
     * Used in bindValues to turn the enum into text and in both readEntity methods to turn it
     * back.
     */
    private final SportTypeConverter sportTypeConverter = new SportTypeConverter();

    public ActivityIntervalRecordDao(DaoConfig config) {
        super(config);
    }
    
    public ActivityIntervalRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is kept instead of making execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // START_TIMESTAMP and FINISH_TIMESTAMP are each UNIQUE on their own. Records spanning
        // 1000–2000 and 2000–3000 can coexist, but a second record starting at 1000 cannot. GUID
        // is UNIQUE but may be NULL in many rows.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVITY_INTERVAL_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GUID\" TEXT UNIQUE ," + // 1: guid
                "\"START_TIMESTAMP\" INTEGER NOT NULL UNIQUE ," + // 2: startTimestamp
                "\"FINISH_TIMESTAMP\" INTEGER NOT NULL UNIQUE ," + // 3: finishTimestamp
                "\"STEPS\" INTEGER NOT NULL ," + // 4: steps
                "\"DISTANCE\" INTEGER NOT NULL ," + // 5: distance
                "\"CALORIES\" REAL NOT NULL ," + // 6: calories
                "\"QUANTITY\" INTEGER NOT NULL ," + // 7: quantity
                "\"SPORT_TYPE\" TEXT NOT NULL ," + // 8: sportType
                "\"IS_ANALYZED\" INTEGER NOT NULL );"); // 9: isAnalyzed
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVITY_INTERVAL_RECORD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ActivityIntervalRecord entity) {
        // Clearing first makes an absent id or guid bind as NULL rather than a value left from the
        // previous entity; a NULL id lets AUTOINCREMENT pick the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
        stmt.bindLong(3, entity.getStartTimestamp());
        stmt.bindLong(4, entity.getFinishTimestamp());
        stmt.bindLong(5, entity.getSteps());
        stmt.bindLong(6, entity.getDistance());
        // The float is widened to double for REAL and narrowed back by getFloat on read.
        stmt.bindDouble(7, entity.getCalories());
        stmt.bindLong(8, entity.getQuantity());
        // SPORT_TYPE is NOT NULL, so the converter must return a non-null string here.
        stmt.bindString(9, sportTypeConverter.convertToDatabaseValue(entity.getSportType()));
        // Written as 1 or 0; readEntity treats any non-zero value as true.
        stmt.bindLong(10, entity.getIsAnalyzed() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor, so the id is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ActivityIntervalRecord readEntity(Cursor cursor, int offset) {
        ActivityIntervalRecord entity = new ActivityIntervalRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // guid
            cursor.getLong(offset + 2), // startTimestamp
            cursor.getLong(offset + 3), // finishTimestamp
            cursor.getInt(offset + 4), // steps
            cursor.getInt(offset + 5), // distance
            cursor.getFloat(offset + 6), // calories
            cursor.getInt(offset + 7), // quantity
            sportTypeConverter.convertToEntityProperty(cursor.getString(offset + 8)), // sportType
            cursor.getShort(offset + 9) != 0 // isAnalyzed
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActivityIntervalRecord entity, int offset) {
        // Overwrites every field of the given entity, using the same offsets as the constructing
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartTimestamp(cursor.getLong(offset + 2));
        entity.setFinishTimestamp(cursor.getLong(offset + 3));
        entity.setSteps(cursor.getInt(offset + 4));
        entity.setDistance(cursor.getInt(offset + 5));
        entity.setCalories(cursor.getFloat(offset + 6));
        entity.setQuantity(cursor.getInt(offset + 7));
        entity.setSportType(sportTypeConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setIsAnalyzed(cursor.getShort(offset + 9) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ActivityIntervalRecord entity, long rowId) {
        // Stores the SQLite row id in the entity, so later updates and deletes reach its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ActivityIntervalRecord entity) {
        // Yields null for a null entity and for one not yet inserted.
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
