/*
 * Dagger factory that builds a new SleepSource on each get call. Each call reads its two DAOs and
 * the DevicesSource from the injected providers, so it gets whatever those providers supply at
 * that time. The providers are checked for null only when Java assertions are enabled, and create
 * is a static shortcut for the constructor.
 */
package de.dalvezo.adevital.db.measurements;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.SleepIntervalDao;
import de.dalvezo.adevital.dao.SleepSessionDao;
import de.dalvezo.adevital.db.DevicesSource;

import javax.inject.Provider;

public final class SleepSource_Factory implements Factory<SleepSource> {
  private final Provider<SleepSessionDao> sleepSessionDaoProvider;
  private final Provider<SleepIntervalDao> sleepIntervalDaoProvider;
  private final Provider<DevicesSource> devicesSourceProvider;

  public SleepSource_Factory(
      Provider<SleepSessionDao> sleepSessionDaoProvider,
      Provider<SleepIntervalDao> sleepIntervalDaoProvider,
      Provider<DevicesSource> devicesSourceProvider) {
    assert sleepSessionDaoProvider != null;
    this.sleepSessionDaoProvider = sleepSessionDaoProvider;
    assert sleepIntervalDaoProvider != null;
    this.sleepIntervalDaoProvider = sleepIntervalDaoProvider;
    assert devicesSourceProvider != null;
    this.devicesSourceProvider = devicesSourceProvider;
  }

  @Override
  public SleepSource get() {
    return new SleepSource(
        sleepSessionDaoProvider.get(), sleepIntervalDaoProvider.get(), devicesSourceProvider.get());
  }

  public static Factory<SleepSource> create(
      Provider<SleepSessionDao> sleepSessionDaoProvider,
      Provider<SleepIntervalDao> sleepIntervalDaoProvider,
      Provider<DevicesSource> devicesSourceProvider) {
    return new SleepSource_Factory(
        sleepSessionDaoProvider, sleepIntervalDaoProvider, devicesSourceProvider);
  }
}
