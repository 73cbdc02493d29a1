/*
 * Builds SleepSyncJob instances for dependency injection. The constructor stores four providers,
 * and each get() call takes one value from every provider and passes them to a new job in
 * constructor order: API, database, etag preferences, logger. The static create method only wraps
 * the constructor.
 */
package de.dalvezo.adevital.backend_sync.syncers;

import dagger.internal.Factory;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class SleepSyncJob_Factory implements Factory<SleepSyncJob> {
  private final Provider<IAdeAPI> adeAPIProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<EtagPreferences> etagPreferencesProvider;

  private final Provider<AdeLogger> loggerProvider;

  public SleepSyncJob_Factory(
      Provider<IAdeAPI> adeAPIProvider,
      Provider<DbImpl> dbProvider,
      Provider<EtagPreferences> etagPreferencesProvider,
      Provider<AdeLogger> loggerProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // later in get().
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
  public SleepSyncJob get() {
    // Each call builds a new job; whether its dependencies are shared is decided by the providers.
    return new SleepSyncJob(
        adeAPIProvider.get(),
        dbProvider.get(),
        etagPreferencesProvider.get(),
        loggerProvider.get());
  }

  public static Factory<SleepSyncJob> create(
      Provider<IAdeAPI> adeAPIProvider,
      Provider<DbImpl> dbProvider,
      Provider<EtagPreferences> etagPreferencesProvider,
      Provider<AdeLogger> loggerProvider) {
    return new SleepSyncJob_Factory(adeAPIProvider, dbProvider, etagPreferencesProvider, loggerProvider);
  }
}
