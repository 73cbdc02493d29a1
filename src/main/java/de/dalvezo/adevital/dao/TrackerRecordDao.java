/*
 * Maps TrackerRecord objects to rows of the TRACKER_RECORD table for the greenDAO AbstractDao
 * base, which calls these hooks on insert, load, update and refresh. Column order is fixed by the
 * Properties ordinals: bindValues writes values at 1-based statement index ordinal+1, and both
 * readEntity variants read at cursor position offset+ordinal. Sleep status and operation mode pass
 * through converter instances, turning enums into integers on the way in and back on the way out.
 * Ids are assigned by SQLite autoincrement and copied back to the entity after insert.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.dalvezo.adevital.dao.custom.OperationModeConverter;
import de.dalvezo.adevital.dao.custom.SleepStatusConverter;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TRACKER_RECORD".
 */
public class TrackerRecordDao extends AbstractDao<TrackerRecord, Long> {

    public static final String TABLENAME = "TRACKER_RECORD";

    /**
     * Properties of entity TrackerRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position; Calories, for example, is ordinal 5, bound at
         * statement index 6 and read at offset+5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Guid = new Property(1, String.class, "guid", false, "GUID");
        public final static Property Timestamp = new Property(2, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Step = new Property(3, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(4, int.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(5, float.class, "calories", false, "CALORIES");
        /**
         * The property type is int, not the enum, because the column holds the converter's
         * integer.
         */
        public final static Property SleepStatus = new Property(6, int.class, "sleepStatus", false, "SLEEP_STATUS");
        public final static Property OperationMode = new Property(7, int.class, "operationMode", false, "OPERATION_MODE");
        public final static Property IsAnalyzed = new Property(8, boolean.class, "isAnalyzed", false, "IS_ANALYZED");
    }

    /**
     * One converter instance per DAO serves every bind and read call.
     */
    private final SleepStatusConverter sleepStatusConverter = new SleepStatusConverter();
    private final OperationModeConverter operationModeConverter = new OperationModeConverter();

    public TrackerRecordDao(DaoConfig config) {
        super(config);
    }
    
    public TrackerRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIMESTAMP and GUID are UNIQUE, so a plain insert of a duplicate fails with a constraint
        // error, while insertOrReplace replaces the existing row.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACKER_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GUID\" TEXT UNIQUE ," + // 1: guid
                "\"TIMESTAMP\" INTEGER NOT NULL UNIQUE ," + // 2: timestamp
                "\"STEP\" INTEGER NOT NULL ," + // 3: step
                "\"DISTANCE\" INTEGER NOT NULL ," + // 4: distance
                "\"CALORIES\" REAL NOT NULL ," + // 5: calories
                "\"SLEEP_STATUS\" INTEGER NOT NULL ," + // 6: sleepStatus
                "\"OPERATION_MODE\" INTEGER NOT NULL ," + // 7: operationMode
                "\"IS_ANALYZED\" INTEGER NOT NULL );"); // 8: isAnalyzed
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACKER_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TrackerRecord entity) {
        // Clearing matters because the statement is reused: a null id or guid skips its bind and
        // must stay NULL, not keep the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves the column NULL, which lets AUTOINCREMENT pick the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
        stmt.bindLong(3, entity.getTimestamp());
        stmt.bindLong(4, entity.getStep());
        stmt.bindLong(5, entity.getDistance());
        stmt.bindDouble(6, entity.getCalories());
        stmt.bindLong(7, sleepStatusConverter.convertToDatabaseValue(entity.getSleepStatus()));
        stmt.bindLong(8, operationModeConverter.convertToDatabaseValue(entity.getOperationMode()));
        // Booleans are stored as 1 or 0 in the INTEGER column.
        stmt.bindLong(9, entity.getIsAnalyzed() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is the start of this entity's columns, which is not zero when the cursor also
        // carries columns of joined tables.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TrackerRecord readEntity(Cursor cursor, int offset) {
        TrackerRecord entity = new TrackerRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // guid
            cursor.getLong(offset + 2), // timestamp
            cursor.getInt(offset + 3), // step
            cursor.getInt(offset + 4), // distance
            cursor.getFloat(offset + 5), // calories
            sleepStatusConverter.convertToEntityProperty(cursor.getInt(offset + 6)), // sleepStatus
            operationModeConverter.convertToEntityProperty(cursor.getInt(offset + 7)), // operationMode
            cursor.getShort(offset + 8) != 0 // isAnalyzed
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrackerRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.getLong(offset + 2));
        entity.setStep(cursor.getInt(offset + 3));
        entity.setDistance(cursor.getInt(offset + 4));
        entity.setCalories(cursor.getFloat(offset + 5));
        entity.setSleepStatus(sleepStatusConverter.convertToEntityProperty(cursor.getInt(offset + 6)));
        entity.setOperationMode(operationModeConverter.convertToEntityProperty(cursor.getInt(offset + 7)));
        entity.setIsAnalyzed(cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TrackerRecord entity, long rowId) {
        // Copies the SQLite row id into the entity so later update or delete calls can find it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TrackerRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh for this entity.
        return true;
    }
    
}
