/*
 * Keeps records of paired devices in a greenDAO table and answers questions about them: lookups
 * and deletion by address, and whether devices of given types exist. Saving takes two steps.
 * createDeviceRecord returns the stored record or a fresh unsaved one for the address, and only
 * storeDeviceRecord persists it.
 */
package de.dalvezo.adevital.db;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.corelib.DeviceType;
import de.dalvezo.adevital.dao.DeviceRecord;
import de.dalvezo.adevital.dao.DeviceRecordDao;
import de.dalvezo.adevital.dao.custom.DeviceTypeConverter;

import java.util.List;

import javax.inject.Inject;

public class DevicesSource {
  private final DeviceRecordDao deviceRecordDao;

  @Inject
  DevicesSource(DeviceRecordDao deviceRecordDao) {
    this.deviceRecordDao = deviceRecordDao;
  }

  /**
   * Looks up a record by address and returns null when none is stored; greenDAO's unique() throws
   * if several rows share the address.
   */
  @Nullable
  DeviceRecord getDeviceRecord(@NonNull String address) {
    return deviceRecordDao.queryBuilder()
        .where(DeviceRecordDao.Properties.Address.eq(address))
        .unique();
  }

  /**
   * A null record is ignored; insertOrReplace overwrites any row that has the same primary key.
   */
  void storeDeviceRecord(@Nullable DeviceRecord deviceRecord) {
    if (deviceRecord != null) {
      deviceRecordDao.insertOrReplace(deviceRecord);
    }
  }

  /**
   * Never returns null, but a newly built record is not in the table until it is passed to
   * storeDeviceRecord.
   */
  @NonNull
  DeviceRecord createDeviceRecord(String address) {
    DeviceRecord deviceRecord = getDeviceRecord(address);
    if (deviceRecord == null) {
      deviceRecord = new DeviceRecord();
      deviceRecord.setAddress(address);
    }
    return deviceRecord;
  }

  /**
   * Returns true only if a record with this address existed and was deleted; on false the table is
   * unchanged.
   */
  boolean deleteDeviceRecordWith(String address) {
    DeviceRecord recordToDelete = deviceRecordDao.queryBuilder()
        .where(DeviceRecordDao.Properties.Address.eq(address)).unique();

    if(recordToDelete != null) {
      deviceRecordDao.delete(recordToDelete);
    }

    return recordToDelete != null;
  }

  public List<DeviceRecord> getAllPairedDevices() {
    return deviceRecordDao.loadAll();
  }

  public boolean isPaired(String address) {
    DeviceRecord record = getDeviceRecord(address);
    return record != null;
  }

  public boolean hasUserScales(){
    return hasUserDevice(DeviceType.ANALYSIS_SCALES) || hasUserDevice(DeviceType.SCALES);
  }

  public boolean hasAnyTracker(){
    return hasUserDevice(DeviceType.TRACKER) || hasUserDevice(DeviceType.HEARTRATE_TRACKER);
  }

  public boolean hasUserHeartRateTracker() {
    return hasUserDevice(DeviceType.HEARTRATE_TRACKER);
  }

  public boolean hasUserBpm() {
    return hasUserDevice(DeviceType.BPM);
  }

  /**
   * Compares the Type column with the converter's database value for the type; any matching row
   * gives true.
   */
  public boolean hasUserDevice(final DeviceType type) {
    long count = deviceRecordDao.queryBuilder().where(DeviceRecordDao.Properties.Type.eq(new DeviceTypeConverter().convertToDatabaseValue(type))).count();
    return count > 0;
  }

  /**
   * Returns rows of either tracker type, the same two types that hasAnyTracker tests.
   */
  public List<DeviceRecord> getTrackers() {
    return deviceRecordDao.queryBuilder().
        whereOr(DeviceRecordDao.Properties.Type.eq(new DeviceTypeConverter().convertToDatabaseValue(DeviceType.TRACKER)),
            DeviceRecordDao.Properties.Type.eq(new DeviceTypeConverter().convertToDatabaseValue(DeviceType.HEARTRATE_TRACKER))).list();
  }

  public boolean hasPairedDevices() {
    return deviceRecordDao.count() > 0;
  }
}
