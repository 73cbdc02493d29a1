/*
 * Builds HeartRateSyncJob instances for dependency injection. The constructor stores four
 * providers, and each get() call takes one value from every provider and passes them to a new job
 * in constructor order: API, database, etag preferences, logger. The static create method only
 * wraps the constructor.
 */
package de.dalvezo.adevital.backend_sync.syncers;

import dagger.internal.Factory;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class HeartRateSyncJob_Factory implements Factory<HeartRateSyncJob> {
  private final Provider<IAdeAPI> adeAPIProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<EtagPreferences> etagPreferencesProvider;

  private final Provider<AdeLogger> loggerProvider;

  public HeartRateSyncJob_Factory(
      Provider<IAdeAPI> adeAPIProvider,
      Provider<DbImpl> dbProvider,
      Provider<EtagPreferences> etagPreferencesProvider,
      Provider<AdeLogger> loggerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside get().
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
  public HeartRateSyncJob get() {
    // Each call builds a new job; whether its dependencies are shared between jobs is decided by
    // the providers.
    return new HeartRateSyncJob(
        adeAPIProvider.get(),
        dbProvider.get(),
        etagPreferencesProvider.get(),
        loggerProvider.get());
  }

  public static Factory<HeartRateSyncJob> create(
      Provider<IAdeAPI> adeAPIProvider,
      Provider<DbImpl> dbProvider,
      Provider<EtagPreferences> etagPreferencesProvider,
      Provider<AdeLogger> loggerProvider) {
    return new HeartRateSyncJob_Factory(adeAPIProvider, dbProvider, etagPreferencesProvider, loggerProvider);
  }
}
