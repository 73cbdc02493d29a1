/*
 * Dagger factory that builds a new DevicesSource on each get() call, using the DeviceRecordDao its
 * provider returns at that moment.
 */
package de.dalvezo.adevital.db;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.DeviceRecordDao;

import javax.inject.Provider;

public final class DevicesSource_Factory implements Factory<DevicesSource> {
  private final Provider<DeviceRecordDao> deviceRecordDaoProvider;

  public DevicesSource_Factory(Provider<DeviceRecordDao> deviceRecordDaoProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert deviceRecordDaoProvider != null;
    this.deviceRecordDaoProvider = deviceRecordDaoProvider;
  }

  @Override
  public DevicesSource get() {
    return new DevicesSource(deviceRecordDaoProvider.get());
  }

  public static Factory<DevicesSource> create(Provider<DeviceRecordDao> deviceRecordDaoProvider) {
    return new DevicesSource_Factory(deviceRecordDaoProvider);
  }
}
