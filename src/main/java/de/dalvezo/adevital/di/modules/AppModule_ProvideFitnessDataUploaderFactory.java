/*
 * Builds a FitnessUploaderApi for Dagger on demand by pulling a GoogleApiClient, a DbImpl and
 * FitnessPreferences from three providers and passing them to
 * AppModule.provideFitnessDataUploader. The module and providers are fixed at construction, and
 * nothing is cached between calls.
 */
package de.dalvezo.adevital.di.modules;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.FitnessUploaderApi;

import javax.inject.Provider;

public final class AppModule_ProvideFitnessDataUploaderFactory implements Factory<FitnessUploaderApi> {
  private final AppModule module;
  private final Provider<GoogleApiClient> googleApiClientProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<FitnessPreferences> preferencesProvider;

  public AppModule_ProvideFitnessDataUploaderFactory(AppModule module, Provider<GoogleApiClient> googleApiClientProvider, Provider<DbImpl> dbProvider, Provider<FitnessPreferences> preferencesProvider) {  
    // These null checks depend on assertions being enabled at runtime. Without them a null
    // provider surfaces as a NullPointerException only when get dereferences it.
    assert module != null;
    this.module = module;
    assert googleApiClientProvider != null;
    this.googleApiClientProvider = googleApiClientProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FitnessUploaderApi get() {  
    // Each call asks every provider afresh, in argument order, and invokes the module method
    // again. A null return throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideFitnessDataUploader(googleApiClientProvider.get(), dbProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but returned as the Factory interface.
   */
  public static Factory<FitnessUploaderApi> create(AppModule module, Provider<GoogleApiClient> googleApiClientProvider, Provider<DbImpl> dbProvider, Provider<FitnessPreferences> preferencesProvider) {  
    return new AppModule_ProvideFitnessDataUploaderFactory(module, googleApiClientProvider, dbProvider, preferencesProvider);
  }
}
