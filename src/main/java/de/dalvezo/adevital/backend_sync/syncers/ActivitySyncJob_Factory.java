/*
 * Builds ActivitySyncJob instances. Each get() pulls one value from each of the four Providers and
 * passes them to the constructor. Whether two jobs share a dependency therefore depends on what
 * those Providers return.
 */
package de.dalvezo.adevital.backend_sync.syncers;

import dagger.internal.Factory;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class ActivitySyncJob_Factory implements Factory<ActivitySyncJob> {
  private final Provider<IAdeAPI> adeAPIProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<EtagPreferences> etagPreferencesProvider;

  private final Provider<AdeLogger> loggerProvider;

  public ActivitySyncJob_Factory(
      Provider<IAdeAPI> adeAPIProvider,
      Provider<DbImpl> dbProvider,
      Provider<EtagPreferences> etagPreferencesProvider,
      Provider<AdeLogger> loggerProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null Provider is
    // stored and fails later, when get() calls it.
    assert adeAPIProvider != null;
    this.adeAPIProvider = adeAPIProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert etagPreferencesProvider != null;
    this.etagPreferencesProvider = etagPreferencesProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ActivitySyncJob get() {
    return new ActivitySyncJob(
        adeAPIProvider.get(), dbProvider.get(), etagPreferencesProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point that wraps the constructor and returns the factory typed as Factory.
   */
  public static Factory<ActivitySyncJob> create(
      Provider<IAdeAPI> adeAPIProvider,
      Provider<DbImpl> dbProvider,
      Provider<EtagPreferences> etagPreferencesProvider,
      Provider<AdeLogger> loggerProvider) {
    return new ActivitySyncJob_Factory(adeAPIProvider, dbProvider, etagPreferencesProvider, loggerProvider);
  }
}
