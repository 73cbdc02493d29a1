/*
 * Dagger factory that builds a BackendDataSyncer from ten providers, one per constructor
 * parameter. create() and the public constructor only store the providers, and nothing is resolved
 * until get() is called. Each get() asks every provider for a value in the constructor's parameter
 * order and returns a new BackendDataSyncer, so whether instances are shared depends on what the
 * providers themselves return.
 */
package de.dalvezo.adevital.backend_sync;

import dagger.internal.Factory;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.backend_sync.syncers.ActivitySyncJob;
import de.dalvezo.adevital.backend_sync.syncers.BpmSyncJob;
import de.dalvezo.adevital.backend_sync.syncers.HeartRateSyncJob;
import de.dalvezo.adevital.backend_sync.syncers.SleepSyncJob;
import de.dalvezo.adevital.backend_sync.syncers.WeightSyncJob;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class BackendDataSyncer_Factory implements Factory<BackendDataSyncer> {
  /**
   * The provider fields match BackendDataSyncer's constructor parameters one to one, including the
   * UserPreferences provider, whose value get() passes on as well.
   */
  private final Provider<IAdeAPI> adeAPIProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<EtagPreferences> etagPreferencesProvider;

  private final Provider<AdeLogger> loggerProvider;

  private final Provider<ActivitySyncJob> activitySyncerProvider;

  private final Provider<BpmSyncJob> bpmSyncJobProvider;

  private final Provider<WeightSyncJob> weightSyncJobProvider;

  private final Provider<SleepSyncJob> sleepSyncJobProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<HeartRateSyncJob> heartRateSyncJobProvider;

  public BackendDataSyncer_Factory(
      Provider<IAdeAPI> adeAPIProvider,
      Provider<DbImpl> dbProvider,
      Provider<EtagPreferences> etagPreferencesProvider,
      Provider<AdeLogger> loggerProvider,
      Provider<ActivitySyncJob> activitySyncerProvider,
      Provider<BpmSyncJob> bpmSyncJobProvider,
      Provider<WeightSyncJob> weightSyncJobProvider,
      Provider<SleepSyncJob> sleepSyncJobProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<HeartRateSyncJob> heartRateSyncJobProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails with a NullPointerException at the first get().
    assert adeAPIProvider != null;
    this.adeAPIProvider = adeAPIProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert etagPreferencesProvider != null;
    this.etagPreferencesProvider = etagPreferencesProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert activitySyncerProvider != null;
    this.activitySyncerProvider = activitySyncerProvider;
    assert bpmSyncJobProvider != null;
    this.bpmSyncJobProvider = bpmSyncJobProvider;
    assert weightSyncJobProvider != null;
    this.weightSyncJobProvider = weightSyncJobProvider;
    assert sleepSyncJobProvider != null;
    this.sleepSyncJobProvider = sleepSyncJobProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert heartRateSyncJobProvider != null;
    this.heartRateSyncJobProvider = heartRateSyncJobProvider;
  }

  @Override
  public BackendDataSyncer get() {
    // The argument order must match BackendDataSyncer's constructor parameter order exactly, with
    // UserPreferences ninth and HeartRateSyncJob last.
    return new BackendDataSyncer(
        adeAPIProvider.get(),
        dbProvider.get(),
        etagPreferencesProvider.get(),
        loggerProvider.get(),
        activitySyncerProvider.get(),
        bpmSyncJobProvider.get(),
        weightSyncJobProvider.get(),
        sleepSyncJobProvider.get(),
        userPreferencesProvider.get(),
        heartRateSyncJobProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor; it returns the factory typed as
   * Factory<BackendDataSyncer>.
   */
  public static Factory<BackendDataSyncer> create(
      Provider<IAdeAPI> adeAPIProvider,
      Provider<DbImpl> dbProvider,
      Provider<EtagPreferences> etagPreferencesProvider,
      Provider<AdeLogger> loggerProvider,
      Provider<ActivitySyncJob> activitySyncerProvider,
      Provider<BpmSyncJob> bpmSyncJobProvider,
      Provider<WeightSyncJob> weightSyncJobProvider,
      Provider<SleepSyncJob> sleepSyncJobProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<HeartRateSyncJob> heartRateSyncJobProvider) {
    return new BackendDataSyncer_Factory(
        adeAPIProvider,
        dbProvider,
        etagPreferencesProvider,
        loggerProvider,
        activitySyncerProvider,
        bpmSyncJobProvider,
        weightSyncJobProvider,
        sleepSyncJobProvider,
        userPreferencesProvider,
        heartRateSyncJobProvider);
  }
}
