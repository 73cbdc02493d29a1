/*
 * Builds an ActivityIntervalSource on each get call, taking the DAO from its provider at that
 * moment, so the provider alone decides whether instances share one DAO.
 */
package de.dalvezo.adevital.db.measurements;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.ActivityIntervalRecordDao;

import javax.inject.Provider;

public final class ActivityIntervalSource_Factory implements Factory<ActivityIntervalSource> {
  private final Provider<ActivityIntervalRecordDao> activityIntervalRecordDaoProvider;

  public ActivityIntervalSource_Factory(
      Provider<ActivityIntervalRecordDao> activityIntervalRecordDaoProvider) {
    // The assert only runs with JVM assertions enabled; otherwise a null provider is kept and
    // fails later in get.
    assert activityIntervalRecordDaoProvider != null;
    this.activityIntervalRecordDaoProvider = activityIntervalRecordDaoProvider;
  }

  @Override
  public ActivityIntervalSource get() {
    return new ActivityIntervalSource(activityIntervalRecordDaoProvider.get());
  }

  public static Factory<ActivityIntervalSource> create(
      Provider<ActivityIntervalRecordDao> activityIntervalRecordDaoProvider) {
    return new ActivityIntervalSource_Factory(activityIntervalRecordDaoProvider);
  }
}
