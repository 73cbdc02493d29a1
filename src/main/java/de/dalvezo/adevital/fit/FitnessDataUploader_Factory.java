/*
 * Builds FitnessDataUploader instances on demand from seven providers, which match the uploader
 * constructor's parameters one for one and in order. No instance is cached. Every get call asks
 * each provider for a value and constructs a new uploader, so any sharing of the sources,
 * preferences or upload API between uploaders depends on how those providers are scoped. create is
 * a static shorthand for the constructor and applies the same checks.
 */
package de.dalvezo.adevital.fit;

import dagger.internal.Factory;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.BpmSource;
import de.dalvezo.adevital.db.measurements.HeartRateSource;
import de.dalvezo.adevital.db.measurements.WeightSource;

import javax.inject.Provider;

public final class FitnessDataUploader_Factory implements Factory<FitnessDataUploader> {
  private final Provider<FitnessPreferences> fitnessPreferencesProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<FitnessUploaderApi> fitnessApiProvider;
  private final Provider<BpmSource> bpmSourceProvider;
  private final Provider<WeightSource> weightSourceProvider;
  private final Provider<ActivitySource> activitySourceProvider;
  private final Provider<HeartRateSource> heartRateSourceProvider;

  /**
   * The asserts catch a null provider only when assertions are enabled. Without them, a null
   * provider fails later, with a NullPointerException inside get.
   */
  public FitnessDataUploader_Factory(Provider<FitnessPreferences> fitnessPreferencesProvider, Provider<DbImpl> dbProvider, Provider<FitnessUploaderApi> fitnessApiProvider, Provider<BpmSource> bpmSourceProvider, Provider<WeightSource> weightSourceProvider, Provider<ActivitySource> activitySourceProvider, Provider<HeartRateSource> heartRateSourceProvider) {  
    assert fitnessPreferencesProvider != null;
    this.fitnessPreferencesProvider = fitnessPreferencesProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert fitnessApiProvider != null;
    this.fitnessApiProvider = fitnessApiProvider;
    assert bpmSourceProvider != null;
    this.bpmSourceProvider = bpmSourceProvider;
    assert weightSourceProvider != null;
    this.weightSourceProvider = weightSourceProvider;
    assert activitySourceProvider != null;
    this.activitySourceProvider = activitySourceProvider;
    assert heartRateSourceProvider != null;
    this.heartRateSourceProvider = heartRateSourceProvider;
  }

  @Override
  public FitnessDataUploader get() {  
    // The arguments must follow the uploader constructor's parameter order. The database provider
    // is queried here even though the uploader constructor does not keep that value.
    return new FitnessDataUploader(fitnessPreferencesProvider.get(), dbProvider.get(), fitnessApiProvider.get(), bpmSourceProvider.get(), weightSourceProvider.get(), activitySourceProvider.get(), heartRateSourceProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and applies the same null checks.
   */
  public static Factory<FitnessDataUploader> create(Provider<FitnessPreferences> fitnessPreferencesProvider, Provider<DbImpl> dbProvider, Provider<FitnessUploaderApi> fitnessApiProvider, Provider<BpmSource> bpmSourceProvider, Provider<WeightSource> weightSourceProvider, Provider<ActivitySource> activitySourceProvider, Provider<HeartRateSource> heartRateSourceProvider) {  
      return new FitnessDataUploader_Factory(fitnessPreferencesProvider, dbProvider, fitnessApiProvider, bpmSourceProvider, weightSourceProvider, activitySourceProvider, heartRateSourceProvider);
  }
}
