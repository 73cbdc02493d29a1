/*
 * Dagger MembersInjector that fills the four @Inject fields of FitnessCacheUpdaterService from
 * providers. FitnessCacheUpdaterService.onCreate triggers injection through the app component,
 * after which the service can use its logger, BLE utility, preferences and updater. The fields are
 * package-private, so this class has to stay in the service's package. Besides the all-at-once
 * injectMembers, static methods set one field each.
 */
package de.dalvezo.adevital.fit;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class FitnessCacheUpdaterService_MembersInjector implements MembersInjector<FitnessCacheUpdaterService> {
  private final Provider<AdeLogger> loggerProvider;

  private final Provider<BleUtility> utilityProvider;

  private final Provider<FitnessPreferences> fitnessPreferencesProvider;

  private final Provider<FitnessCacheUpdater> fitnessCacheUpdaterProvider;

  public FitnessCacheUpdaterService_MembersInjector(
      Provider<AdeLogger> loggerProvider,
      Provider<BleUtility> utilityProvider,
      Provider<FitnessPreferences> fitnessPreferencesProvider,
      Provider<FitnessCacheUpdater> fitnessCacheUpdaterProvider) {  
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert utilityProvider != null;
    this.utilityProvider = utilityProvider;
    assert fitnessPreferencesProvider != null;
    this.fitnessPreferencesProvider = fitnessPreferencesProvider;
    assert fitnessCacheUpdaterProvider != null;
    this.fitnessCacheUpdaterProvider = fitnessCacheUpdaterProvider;
  }

  /**
   * Static entry point that simply calls the constructor with the same four providers.
   */
  public static MembersInjector<FitnessCacheUpdaterService> create(
      Provider<AdeLogger> loggerProvider,
      Provider<BleUtility> utilityProvider,
      Provider<FitnessPreferences> fitnessPreferencesProvider,
      Provider<FitnessCacheUpdater> fitnessCacheUpdaterProvider) {  
      return new FitnessCacheUpdaterService_MembersInjector(loggerProvider, utilityProvider, fitnessPreferencesProvider, fitnessCacheUpdaterProvider);
  }


  @Override
  public void injectMembers(FitnessCacheUpdaterService instance) {  
    // Rejects null explicitly instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field per injection; whether it returns a shared or a new object
    // depends on the provider's scope.
    instance.logger = loggerProvider.get();
    instance.utility = utilityProvider.get();
    instance.fitnessPreferences = fitnessPreferencesProvider.get();
    instance.fitnessCacheUpdater = fitnessCacheUpdaterProvider.get();
  }

  /**
   * The single-field variants set one field from the given provider and leave the other fields as
   * they are.
   */
  public static void injectLogger(FitnessCacheUpdaterService instance, Provider<AdeLogger> loggerProvider) {
    instance.logger = loggerProvider.get();
  }

  public static void injectUtility(FitnessCacheUpdaterService instance, Provider<BleUtility> utilityProvider) {
    instance.utility = utilityProvider.get();
  }

  public static void injectFitnessPreferences(FitnessCacheUpdaterService instance, Provider<FitnessPreferences> fitnessPreferencesProvider) {
    instance.fitnessPreferences = fitnessPreferencesProvider.get();
  }

  public static void injectFitnessCacheUpdater(FitnessCacheUpdaterService instance, Provider<FitnessCacheUpdater> fitnessCacheUpdaterProvider) {
    instance.fitnessCacheUpdater = fitnessCacheUpdaterProvider.get();
  }
}
