/*
 * Maps DeviceRecord objects to the SQLite table DEVICE_RECORD through greenDAO's AbstractDao,
 * keyed by a Long id. createTable and dropTable manage the schema. bindValues copies an entity
 * into statement parameters 1–13 for insert or update. The two readEntity methods and readKey read
 * cursor columns offset+0 to offset+12. Property ordinals, the column order in createTable, the
 * bind positions (ordinal + 1) and the cursor offsets must all stay aligned. Four enum-typed
 * fields pass through converter instances held by each DAO in both directions. After an insert,
 * updateKeyAfterInsert copies the generated row id into the entity.
 */
package de.dalvezo.adevital.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.dalvezo.adevital.corelib.DeviceProtocol;
import de.dalvezo.adevital.corelib.DeviceType;
import de.dalvezo.adevital.corelib.DisplayedUnit;
import de.dalvezo.adevital.corelib.SupportedDeviceModel;
import de.dalvezo.adevital.dao.custom.DeviceProtocolConverter;
import de.dalvezo.adevital.dao.custom.DeviceTypeConverter;
import de.dalvezo.adevital.dao.custom.DisplayedUnitConverter;
import de.dalvezo.adevital.dao.custom.SupportedDeviceModelConverter;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table DEVICE_RECORD.
 */
public class DeviceRecordDao extends AbstractDao<DeviceRecord, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DEVICE_RECORD";
    /**
     * The converters are created once per DAO instance and used both when binding and when
     * reading, so the stored integers and the enum values stay mapped the same way.
     */
    private final DeviceProtocolConverter protocolConverter = new DeviceProtocolConverter();
    private final DeviceTypeConverter typeConverter = new DeviceTypeConverter();
    private final SupportedDeviceModelConverter deviceModelConverter = new SupportedDeviceModelConverter();
    private final DisplayedUnitConverter displayedUnitConverter = new DisplayedUnitConverter();

    /**
     * Properties of entity DeviceRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position that the cursor reads add to their offset. The
         * true flag marks the primary key, which maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BroadcastId = new Property(1, int.class, "broadcastId", false, "BROADCAST_ID");
        public final static Property DeviceUserId = new Property(2, int.class, "deviceUserId", false, "DEVICE_USER_ID");
        public final static Property DeviceUserName = new Property(3, String.class, "deviceUserName", false, "DEVICE_USER_NAME");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Password = new Property(5, int.class, "password", false, "PASSWORD");
        public final static Property LastSyncTimestamp = new Property(6, long.class, "lastSyncTimestamp", false, "LAST_SYNC_TIMESTAMP");
        /**
         * Declared as Integer rather than the enum type because the column holds the converter's
         * integer output and may be NULL. Type, DeviceModel and DisplayedUnit follow the same
         * pattern.
         */
        public final static Property Protocol = new Property(7, Integer.class, "protocol", false, "PROTOCOL");
        public final static Property Type = new Property(8, Integer.class, "type", false, "TYPE");
        public final static Property DeviceModel = new Property(9, Integer.class, "deviceModel", false, "DEVICE_MODEL");
        public final static Property BatteryInfoSupported = new Property(10, boolean.class, "batteryInfoSupported", false, "BATTERY_INFO_SUPPORTED");
        public final static Property BatteryPercentage = new Property(11, int.class, "batteryPercentage", false, "BATTERY_PERCENTAGE");
        public final static Property DisplayedUnit = new Property(12, Integer.class, "displayedUnit", false, "DISPLAYED_UNIT");
    }

    /**
     * Builds a DAO without a session. The second constructor also passes the DaoSession to
     * AbstractDao.
     */
    public DeviceRecordDao(DaoConfig config) {
        super(config);
    }

    public DeviceRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // For example, createTable(db, true) runs CREATE TABLE IF NOT EXISTS "DEVICE_RECORD"
        // (...), which does nothing when the table already exists, while false makes SQLite raise
        // an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The NOT NULL columns are exactly the ones backed by primitive fields, which bindValues
        // always binds. The nullable columns are the ones bindValues may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BROADCAST_ID\" INTEGER NOT NULL ," + // 1: broadcastId
                "\"DEVICE_USER_ID\" INTEGER NOT NULL ," + // 2: deviceUserId
                "\"DEVICE_USER_NAME\" TEXT," + // 3: deviceUserName
                "\"ADDRESS\" TEXT UNIQUE ," + // 4: address
                "\"PASSWORD\" INTEGER NOT NULL ," + // 5: password
                "\"LAST_SYNC_TIMESTAMP\" INTEGER NOT NULL ," + // 6: lastSyncTimestamp
                "\"PROTOCOL\" INTEGER," + // 7: protocol
                "\"TYPE\" INTEGER," + // 8: type
                "\"DEVICE_MODEL\" INTEGER," + // 9: deviceModel
                "\"BATTERY_INFO_SUPPORTED\" INTEGER NOT NULL ," + // 10: batteryInfoSupported
                "\"BATTERY_PERCENTAGE\" INTEGER NOT NULL ," + // 11: batteryPercentage
                "\"DISPLAYED_UNIT\" INTEGER);"); // 12: displayedUnit
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw, because SQLite
        // reports the unknown table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DeviceRecord entity) {
        // The compiled statement is reused across entities. Without this call, a null field would
        // keep the previous entity's bound value instead of becoming NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, which lets the AUTOINCREMENT primary key pick the
        // next value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are 1-based, so each bind position is the Property ordinal plus one. For
        // example, BroadcastId has ordinal 1 and binds at position 2.
        stmt.bindLong(2, entity.getBroadcastId());
        stmt.bindLong(3, entity.getDeviceUserId());

        String deviceUserName = entity.getDeviceUserName();
        if (deviceUserName != null) {
            stmt.bindString(4, deviceUserName);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        stmt.bindLong(6, entity.getPassword());
        stmt.bindLong(7, entity.getLastSyncTimestamp());

        DeviceProtocol protocol = entity.getProtocol();
        if (protocol != null) {
            // Binds the converter's integer for the enum. When the field is null, position 8 stays
            // NULL after clearBindings.
            stmt.bindLong(8, protocolConverter.convertToDatabaseValue(protocol));
        }

        DeviceType type = entity.getType();
        if (type != null) {
            stmt.bindLong(9, typeConverter.convertToDatabaseValue(type));
        }

        SupportedDeviceModel deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindLong(10, deviceModelConverter.convertToDatabaseValue(deviceModel));
        }
        // Encodes the boolean as 1 or 0, because SQLite has no boolean column type.
        stmt.bindLong(11, entity.getBatteryInfoSupported() ? 1L : 0L);
        stmt.bindLong(12, entity.getBatteryPercentage());

        DisplayedUnit displayedUnit = entity.getDisplayedUnit();
        if (displayedUnit != null) {
            stmt.bindLong(13, displayedUnitConverter.convertToDatabaseValue(displayedUnit));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL. Otherwise it returns the stored key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DeviceRecord readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start after other columns in a wider cursor. With
        // offset 5, for example, id is read from column 5 and displayedUnit from column 17.
        // Nullable columns are checked with isNull first, so a NULL becomes null and never reaches
        // a converter.
        DeviceRecord entity = new DeviceRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // broadcastId
                cursor.getInt(offset + 2), // deviceUserId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceUserName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
                cursor.getInt(offset + 5), // password
                cursor.getLong(offset + 6), // lastSyncTimestamp
                cursor.isNull(offset + 7) ? null : protocolConverter.convertToEntityProperty(cursor.getInt(offset + 7)), // protocol
                cursor.isNull(offset + 8) ? null : typeConverter.convertToEntityProperty(cursor.getInt(offset + 8)), // type
                cursor.isNull(offset + 9) ? null : deviceModelConverter.convertToEntityProperty(cursor.getInt(offset + 9)), // deviceModel
                cursor.getShort(offset + 10) != 0, // batteryInfoSupported
                cursor.getInt(offset + 11), // batteryPercentage
                cursor.isNull(offset + 12) ? null : displayedUnitConverter.convertToEntityProperty(cursor.getInt(offset + 12)) // displayedUnit
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DeviceRecord entity, int offset) {
        // Refills an existing object from the same columns, converters and null checks as the
        // other readEntity. A change to one of the two methods must be repeated in the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBroadcastId(cursor.getInt(offset + 1));
        entity.setDeviceUserId(cursor.getInt(offset + 2));
        entity.setDeviceUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPassword(cursor.getInt(offset + 5));
        entity.setLastSyncTimestamp(cursor.getLong(offset + 6));
        entity.setProtocol(cursor.isNull(offset + 7) ? null : protocolConverter.convertToEntityProperty(cursor.getInt(offset + 7)));
        entity.setType(cursor.isNull(offset + 8) ? null : typeConverter.convertToEntityProperty(cursor.getInt(offset + 8)));
        entity.setDeviceModel(cursor.isNull(offset + 9) ? null : deviceModelConverter.convertToEntityProperty(cursor.getInt(offset + 9)));
        // Any nonzero stored value reads as true, which matches the 1 written by bindValues.
        entity.setBatteryInfoSupported(cursor.getShort(offset + 10) != 0);
        entity.setBatteryPercentage(cursor.getInt(offset + 11));
        entity.setDisplayedUnit(cursor.isNull(offset + 12) ? null : displayedUnitConverter.convertToEntityProperty(cursor.getInt(offset + 12)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(DeviceRecord entity, long rowId) {
        // rowId is the id SQLite returned for the new row. It is stored on the entity and also
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DeviceRecord entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update rows of existing entities through bindValues, in
        // addition to inserting and reading them.
        return true;
    }

}
