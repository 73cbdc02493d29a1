/*
 * Dagger factory that builds a new TrackerSource on each get from the injected DAO provider; the
 * null check runs only when assertions are enabled.
 */
package de.dalvezo.adevital.db.measurements;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.TrackerRecordDao;

import javax.inject.Provider;

public final class TrackerSource_Factory implements Factory<TrackerSource> {
  private final Provider<TrackerRecordDao> trackerRecordDaoProvider;

  public TrackerSource_Factory(Provider<TrackerRecordDao> trackerRecordDaoProvider) {
    assert trackerRecordDaoProvider != null;
    this.trackerRecordDaoProvider = trackerRecordDaoProvider;
  }

  @Override
  public TrackerSource get() {
    return new TrackerSource(trackerRecordDaoProvider.get());
  }

  public static Factory<TrackerSource> create(Provider<TrackerRecordDao> trackerRecordDaoProvider) {
    return new TrackerSource_Factory(trackerRecordDaoProvider);
  }
}
