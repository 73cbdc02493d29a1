/*
 * Supplies BpmSyncJob instances. get() draws the API, database, ETag store and logger from their
 * Providers on every call and constructs a new job with them.
 */
package de.dalvezo.adevital.backend_sync.syncers;

import dagger.internal.Factory;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class BpmSyncJob_Factory implements Factory<BpmSyncJob> {
  private final Provider<IAdeAPI> adeAPIProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<EtagPreferences> etagPreferencesProvider;

  private final Provider<AdeLogger> loggerProvider;

  public BpmSyncJob_Factory(
      Provider<IAdeAPI> adeAPIProvider,
      Provider<DbImpl> dbProvider,
      Provider<EtagPreferences> etagPreferencesProvider,
      Provider<AdeLogger> loggerProvider) {
    // With assertions disabled these checks are skipped, and a null Provider surfaces only when
    // get() runs.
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
  public BpmSyncJob get() {
    return new BpmSyncJob(
        adeAPIProvider.get(), dbProvider.get(), etagPreferencesProvider.get(), loggerProvider.get());
  }

  /**
   * Static helper returning a new factory built from the four Providers.
   */
  public static Factory<BpmSyncJob> create(
      Provider<IAdeAPI> adeAPIProvider,
      Provider<DbImpl> dbProvider,
      Provider<EtagPreferences> etagPreferencesProvider,
      Provider<AdeLogger> loggerProvider) {
    return new BpmSyncJob_Factory(adeAPIProvider, dbProvider, etagPreferencesProvider, loggerProvider);
  }
}
