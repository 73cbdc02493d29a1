/*
 * Stores ScaleRecord entities in the SQLite table SCALE_RECORD through greenDAO's AbstractDao,
 * with a Long key that SQLite assigns on insert. createTable and dropTable manage the schema.
 * bindValues writes an entity into a prepared statement, and the two readEntity methods and
 * readKey read cursor rows back. updateKeyAfterInsert copies the new row id into the entity. The
 * same column order is shared by the Properties ordinals, the CREATE TABLE list, the bind indexes
 * (ordinal + 1) and the cursor offsets (offset + ordinal), so a column can only be added or moved
 * if all four are changed together.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SCALE_RECORD".
*/
public class ScaleRecordDao extends AbstractDao<ScaleRecord, Long> {

    /**
     * The table name is repeated as a literal in the SQL of createTable and dropTable, so renaming
     * it here alone would not rename the table.
     */
    public static final String TABLENAME = "SCALE_RECORD";

    /**
     * Properties of entity ScaleRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag mark this as the key column; the ordinal is the
         * column position that readKey and readEntity add to the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Guid = new Property(1, String.class, "guid", false, "GUID");
        /**
         * Weight, height and timestamp are primitives because their columns are NOT NULL, while
         * the measurements from impedance on are boxed Float so that a missing value can be stored
         * as SQL NULL.
         */
        public final static Property Weight = new Property(2, float.class, "weight", false, "WEIGHT");
        public final static Property Height = new Property(3, float.class, "height", false, "HEIGHT");
        public final static Property Timestamp = new Property(4, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Impedance = new Property(5, Float.class, "impedance", false, "IMPEDANCE");
        public final static Property BodyFat = new Property(6, Float.class, "bodyFat", false, "BODY_FAT");
        public final static Property BodyWater = new Property(7, Float.class, "bodyWater", false, "BODY_WATER");
        public final static Property MuscleMass = new Property(8, Float.class, "muscleMass", false, "MUSCLE_MASS");
        public final static Property BoneWeight = new Property(9, Float.class, "boneWeight", false, "BONE_WEIGHT");
        /**
         * The three flags are stored as INTEGER 1 or 0, not as a SQL boolean type.
         */
        public final static Property VerifiedByUser = new Property(10, boolean.class, "verifiedByUser", false, "VERIFIED_BY_USER");
        public final static Property IsSyncedToFitness = new Property(11, boolean.class, "isSyncedToFitness", false, "IS_SYNCED_TO_FITNESS");
        public final static Property IsSyncedToBackend = new Property(12, boolean.class, "isSyncedToBackend", false, "IS_SYNCED_TO_BACKEND");
    };


    public ScaleRecordDao(DaoConfig config) {
        super(config);
    }
    
    public ScaleRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, creating it a second time raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIMESTAMP is NOT NULL UNIQUE, so inserting a second record with the same timestamp
        // fails. GUID is UNIQUE but nullable, and SQLite lets several rows hold NULL in such a
        // column.
        db.execSQL("CREATE TABLE " + constraint + "\"SCALE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GUID\" TEXT UNIQUE ," + // 1: guid
                "\"WEIGHT\" REAL NOT NULL ," + // 2: weight
                "\"HEIGHT\" REAL NOT NULL ," + // 3: height
                "\"TIMESTAMP\" INTEGER NOT NULL UNIQUE ," + // 4: timestamp
                "\"IMPEDANCE\" REAL," + // 5: impedance
                "\"BODY_FAT\" REAL," + // 6: bodyFat
                "\"BODY_WATER\" REAL," + // 7: bodyWater
                "\"MUSCLE_MASS\" REAL," + // 8: muscleMass
                "\"BONE_WEIGHT\" REAL," + // 9: boneWeight
                "\"VERIFIED_BY_USER\" INTEGER NOT NULL ," + // 10: verifiedByUser
                "\"IS_SYNCED_TO_FITNESS\" INTEGER NOT NULL ," + // 11: isSyncedToFitness
                "\"IS_SYNCED_TO_BACKEND\" INTEGER NOT NULL );"); // 12: isSyncedToBackend
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCALE_RECORD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ScaleRecord entity) {
        // Bindings are cleared first so that each null field skipped below ends up as SQL NULL
        // rather than keeping a value bound by an earlier call.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves column 1 unbound (NULL), so the AUTOINCREMENT primary key gets a new
        // value from SQLite on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
        // Bind indexes are 1-based and property ordinals are 0-based, so weight, ordinal 2, goes
        // to index 3; bindDouble widens the float.
        stmt.bindDouble(3, entity.getWeight());
        stmt.bindDouble(4, entity.getHeight());
        stmt.bindLong(5, entity.getTimestamp());
 
        Float impedance = entity.getImpedance();
        if (impedance != null) {
            stmt.bindDouble(6, impedance);
        }
 
        Float bodyFat = entity.getBodyFat();
        if (bodyFat != null) {
            stmt.bindDouble(7, bodyFat);
        }
 
        Float bodyWater = entity.getBodyWater();
        if (bodyWater != null) {
            stmt.bindDouble(8, bodyWater);
        }
 
        Float muscleMass = entity.getMuscleMass();
        if (muscleMass != null) {
            stmt.bindDouble(9, muscleMass);
        }
 
        Float boneWeight = entity.getBoneWeight();
        if (boneWeight != null) {
            stmt.bindDouble(10, boneWeight);
        }
        // true binds 1 and false binds 0; the read methods turn any non-zero value back into true.
        stmt.bindLong(11, entity.getVerifiedByUser() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsSyncedToFitness() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsSyncedToBackend() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is read from
        // column offset + 0, and NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ScaleRecord readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the column order. Only the nullable columns are
        // checked with isNull; the NOT NULL columns are read directly.
        ScaleRecord entity = new ScaleRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // guid
            cursor.getFloat(offset + 2), // weight
            cursor.getFloat(offset + 3), // height
            cursor.getLong(offset + 4), // timestamp
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // impedance
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // bodyFat
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // bodyWater
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // muscleMass
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // boneWeight
            cursor.getShort(offset + 10) != 0, // verifiedByUser
            cursor.getShort(offset + 11) != 0, // isSyncedToFitness
            cursor.getShort(offset + 12) != 0 // isSyncedToBackend
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ScaleRecord entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same offsets and
        // null handling as the readEntity method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeight(cursor.getFloat(offset + 2));
        entity.setHeight(cursor.getFloat(offset + 3));
        entity.setTimestamp(cursor.getLong(offset + 4));
        entity.setImpedance(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setBodyFat(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setBodyWater(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setMuscleMass(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setBoneWeight(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setVerifiedByUser(cursor.getShort(offset + 10) != 0);
        entity.setIsSyncedToFitness(cursor.getShort(offset + 11) != 0);
        entity.setIsSyncedToBackend(cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ScaleRecord entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite uses it as the row id, so the rowId
        // returned by the insert is the new key and is stored in the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ScaleRecord entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this entity.
        return true;
    }
    
}
