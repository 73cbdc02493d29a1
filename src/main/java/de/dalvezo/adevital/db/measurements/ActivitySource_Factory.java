/*
 * Creates ActivitySource objects. On each get call it pulls one value from each of four providers
 * and passes them to the constructor in a fixed order: hourly interval DAO, logger, tracker record
 * DAO, then the activity interval source. The static create method builds the factory with the
 * same four providers as the constructor.
 */
package de.dalvezo.adevital.db.measurements;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.ActivityHourlyIntervalDao;
import de.dalvezo.adevital.dao.TrackerRecordDao;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class ActivitySource_Factory implements Factory<ActivitySource> {
  private final Provider<ActivityHourlyIntervalDao> hourlyIntervalDaoProvider;

  private final Provider<AdeLogger> loggerProvider;

  private final Provider<TrackerRecordDao> trackerRecordDaoProvider;

  private final Provider<ActivityIntervalSource> activityIntervalSourceProvider;

  public ActivitySource_Factory(
      Provider<ActivityHourlyIntervalDao> hourlyIntervalDaoProvider,
      Provider<AdeLogger> loggerProvider,
      Provider<TrackerRecordDao> trackerRecordDaoProvider,
      Provider<ActivityIntervalSource> activityIntervalSourceProvider) {
    // The asserts check only when JVM assertions are on; without them a null provider is stored
    // and the failure appears at the first get call.
    assert hourlyIntervalDaoProvider != null;
    this.hourlyIntervalDaoProvider = hourlyIntervalDaoProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert trackerRecordDaoProvider != null;
    this.trackerRecordDaoProvider = trackerRecordDaoProvider;
    assert activityIntervalSourceProvider != null;
    this.activityIntervalSourceProvider = activityIntervalSourceProvider;
  }

  @Override
  public ActivitySource get() {
    // Arguments are passed by position, so this order must match the ActivitySource constructor's
    // parameter order.
    return new ActivitySource(
        hourlyIntervalDaoProvider.get(),
        loggerProvider.get(),
        trackerRecordDaoProvider.get(),
        activityIntervalSourceProvider.get());
  }

  public static Factory<ActivitySource> create(
      Provider<ActivityHourlyIntervalDao> hourlyIntervalDaoProvider,
      Provider<AdeLogger> loggerProvider,
      Provider<TrackerRecordDao> trackerRecordDaoProvider,
      Provider<ActivityIntervalSource> activityIntervalSourceProvider) {
    return new ActivitySource_Factory(
        hourlyIntervalDaoProvider,
        loggerProvider,
        trackerRecordDaoProvider,
        activityIntervalSourceProvider);
  }
}
