/*
 * Dagger Factory that builds a FitnessCacheUpdater by pulling each of its five constructor
 * dependencies from a provider. create wraps the constructor, and get builds the object on demand.
 */
package de.dalvezo.adevital.fit;

import dagger.internal.Factory;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.FitnessCache;

import javax.inject.Provider;

public final class FitnessCacheUpdater_Factory implements Factory<FitnessCacheUpdater> {
  private final Provider<DbImpl> dbProvider;

  private final Provider<FitnessCache> cacheProvider;

  private final Provider<FitnessSessionFetcher> fetcherProvider;

  private final Provider<ActivitySource> activitySourceProvider;

  private final Provider<FitnessPreferences> fitnessPreferencesProvider;

  public FitnessCacheUpdater_Factory(
      Provider<DbImpl> dbProvider,
      Provider<FitnessCache> cacheProvider,
      Provider<FitnessSessionFetcher> fetcherProvider,
      Provider<ActivitySource> activitySourceProvider,
      Provider<FitnessPreferences> fitnessPreferencesProvider) {  
    // Checked only when assertions are enabled; a null provider otherwise fails at the first get.
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert fetcherProvider != null;
    this.fetcherProvider = fetcherProvider;
    assert activitySourceProvider != null;
    this.activitySourceProvider = activitySourceProvider;
    assert fitnessPreferencesProvider != null;
    this.fitnessPreferencesProvider = fitnessPreferencesProvider;
  }

  @Override
  public FitnessCacheUpdater get() {  
    // Builds a new FitnessCacheUpdater on every call. The arguments follow the constructor's
    // order, so any change to that constructor must be mirrored here.
    return new FitnessCacheUpdater(dbProvider.get(), cacheProvider.get(), fetcherProvider.get(), activitySourceProvider.get(), fitnessPreferencesProvider.get());
  }

  public static Factory<FitnessCacheUpdater> create(
      Provider<DbImpl> dbProvider,
      Provider<FitnessCache> cacheProvider,
      Provider<FitnessSessionFetcher> fetcherProvider,
      Provider<ActivitySource> activitySourceProvider,
      Provider<FitnessPreferences> fitnessPreferencesProvider) {  
    return new FitnessCacheUpdater_Factory(dbProvider, cacheProvider, fetcherProvider, activitySourceProvider, fitnessPreferencesProvider);
  }
}
