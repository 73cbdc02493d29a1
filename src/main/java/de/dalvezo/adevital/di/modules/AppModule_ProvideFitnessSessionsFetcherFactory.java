/*
 * Supplies a FitnessSessionFetcher built by AppModule.provideFitnessSessionsFetcher from a
 * GoogleApiClient and FitnessPreferences, each fetched from its provider at the moment get runs.
 */
package de.dalvezo.adevital.di.modules;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.FitnessSessionFetcher;

import javax.inject.Provider;

public final class AppModule_ProvideFitnessSessionsFetcherFactory implements Factory<FitnessSessionFetcher> {
  private final AppModule module;
  private final Provider<GoogleApiClient> googleApiClientProvider;
  private final Provider<FitnessPreferences> preferencesProvider;

  public AppModule_ProvideFitnessSessionsFetcherFactory(AppModule module, Provider<GoogleApiClient> googleApiClientProvider, Provider<FitnessPreferences> preferencesProvider) {  
    // The asserts guard the arguments only when assertions are enabled, so null inputs are
    // otherwise stored unchecked.
    assert module != null;
    this.module = module;
    assert googleApiClientProvider != null;
    this.googleApiClientProvider = googleApiClientProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FitnessSessionFetcher get() {  
    // The client provider is asked before the preferences provider. The module method runs on
    // every call, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFitnessSessionsFetcher(googleApiClientProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<FitnessSessionFetcher> create(AppModule module, Provider<GoogleApiClient> googleApiClientProvider, Provider<FitnessPreferences> preferencesProvider) {  
    return new AppModule_ProvideFitnessSessionsFetcherFactory(module, googleApiClientProvider, preferencesProvider);
  }
}
