/*
 * Holds one device row of the DEVICE_RECORD table in memory and exposes it through the
 * IDeviceRecord accessors it overrides. DeviceRecordDao builds instances with the full constructor
 * when reading a cursor, or fills an existing one through the setters. On writes it reads the
 * fields back through the getters and binds them to statement parameters. The id stays null until
 * the record is inserted, when the DAO writes the new row id back through setId. The other fields
 * are plain values with no checks.
 */
package de.dalvezo.adevital.dao;

import de.dalvezo.adevital.corelib.DeviceProtocol;
import de.dalvezo.adevital.corelib.DeviceType;
import de.dalvezo.adevital.corelib.DisplayedUnit;
import de.dalvezo.adevital.corelib.IDeviceRecord;
import de.dalvezo.adevital.corelib.SupportedDeviceModel;

/**
 * Entity mapped to table DEVICE_RECORD.
 */
public class DeviceRecord extends IDeviceRecord {

    /**
     * Nullable key. While it is null, DeviceRecordDao.bindValues leaves parameter 1 unbound, so
     * SQLite assigns the next AUTOINCREMENT value, and updateKeyAfterInsert then stores that row
     * id here.
     */
    private Long id;
    /**
     * Not-null value.
     */
    private int broadcastId;
    /**
     * Not-null value.
     */
    private int deviceUserId;
    /**
     * May be null. A null is left unbound in bindValues, so the TEXT column stays NULL and reads
     * back as null.
     */
    private String deviceUserName;
    /**
     * The ADDRESS column is declared UNIQUE, so the database rejects storing a second record with
     * the same non-null address. Null is allowed and is stored as SQL NULL.
     */
    private String address;
    /**
     * Not-null value.
     */
    private int password;
    /**
     * Not-null value.
     */
    private long lastSyncTimestamp;
    /**
     * Persisted as an INTEGER produced by DeviceProtocolConverter. A null here leaves the column
     * NULL, and a NULL column is read back as null without calling the converter.
     */
    private DeviceProtocol protocol;
    private DeviceType type;
    private SupportedDeviceModel deviceModel;
    /**
     * Not-null value.
     */
    private boolean batteryInfoSupported;
    /**
     * Not-null value.
     */
    private int batteryPercentage;
    /**
     * Like protocol, this is stored as a converted INTEGER through DisplayedUnitConverter, and
     * null is kept as SQL NULL in both directions.
     */
    private DisplayedUnit displayedUnit;

    /**
     * Leaves id and the reference fields null and the primitive fields at 0 or false, so the
     * record counts as not yet inserted.
     */
    public DeviceRecord() {
    }

    /**
     * Sets only the key. Every other field keeps the default of its type.
     */
    public DeviceRecord(Long id) {
        this.id = id;
    }

    /**
     * DeviceRecordDao.readEntity calls this with cursor columns 0 to 12 in exactly this parameter
     * order. Adding or reordering a field therefore has to change this signature and that call
     * together.
     */
    public DeviceRecord(Long id, int broadcastId, int deviceUserId, String deviceUserName, String address, int password, long lastSyncTimestamp, DeviceProtocol protocol, DeviceType type, SupportedDeviceModel deviceModel, boolean batteryInfoSupported, int batteryPercentage, DisplayedUnit displayedUnit) {
        this.id = id;
        this.broadcastId = broadcastId;
        this.deviceUserId = deviceUserId;
        this.deviceUserName = deviceUserName;
        this.address = address;
        this.password = password;
        this.lastSyncTimestamp = lastSyncTimestamp;
        this.protocol = protocol;
        this.type = type;
        this.deviceModel = deviceModel;
        this.batteryInfoSupported = batteryInfoSupported;
        this.batteryPercentage = batteryPercentage;
        this.displayedUnit = displayedUnit;
    }

    public Long getId() {
        return id;
    }

    /**
     * updateKeyAfterInsert calls this after an insert. getKey in the DAO reads the value back to
     * identify the row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Not-null value.
     */
    @Override
    public int getBroadcastId() {
        return broadcastId;
    }

    /**
     * Not-null value.
     */
    @Override
    public void setBroadcastId(int broadcastId) {
        this.broadcastId = broadcastId;
    }

    /**
     * Not-null value.
     */
    @Override
    public int getDeviceUserId() {
        return deviceUserId;
    }

    /**
     * Not-null value.
     */
    @Override
    public void setDeviceUserId(int deviceUserId) {
        this.deviceUserId = deviceUserId;
    }

    @Override
    public String getDeviceUserName() {
        return deviceUserName;
    }

    @Override
    public void setDeviceUserName(String deviceUserName) {
        this.deviceUserName = deviceUserName;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Not-null value.
     */
    @Override
    public int getPassword() {
        return password;
    }

    /**
     * Not-null value.
     */
    @Override
    public void setPassword(int password) {
        this.password = password;
    }

    /**
     * Not-null value.
     */
    @Override
    public long getLastSyncTimestamp() {
        return lastSyncTimestamp;
    }

    /**
     * Not-null value.
     */
    @Override
    public void setLastSyncTimestamp(long lastSyncTimestamp) {
        this.lastSyncTimestamp = lastSyncTimestamp;
    }

    @Override
    public DeviceProtocol getProtocol() {
        return protocol;
    }

    @Override
    public void setProtocol(DeviceProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public DeviceType getType() {
        return type;
    }

    @Override
    public void setType(DeviceType type) {
        this.type = type;
    }

    @Override
    public SupportedDeviceModel getDeviceModel() {
        return deviceModel;
    }

    @Override
    public void setDeviceModel(SupportedDeviceModel deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Not-null value.
     */
    @Override
    public boolean getBatteryInfoSupported() {
        return batteryInfoSupported;
    }

    /**
     * Not-null value.
     */
    @Override
    public void setBatteryInfoSupported(boolean batteryInfoSupported) {
        // Persisted as 1 or 0 in an INTEGER NOT NULL column and read back as true for any nonzero
        // value.
        this.batteryInfoSupported = batteryInfoSupported;
    }

    /**
     * Not-null value.
     */
    @Override
    public int getBatteryPercentage() {
        return batteryPercentage;
    }

    /**
     * Not-null value.
     */
    @Override
    public void setBatteryPercentage(int batteryPercentage) {
        // Stored as given, with no range check here, so values outside 0–100 are kept and
        // persisted unchanged.
        this.batteryPercentage = batteryPercentage;
    }

    @Override
    public DisplayedUnit getDisplayedUnit() {
        return displayedUnit;
    }

    /**
     * Accepts null, which the DAO writes as SQL NULL.
     */
    @Override
    public void setDisplayedUnit(DisplayedUnit displayedUnit) {
        this.displayedUnit = displayedUnit;
    }

}
