/*
 * Supplies a FitnessDatasource by fetching a GoogleApiClient and passing it to
 * ActivityModule.fitnessApi, which picks S Health or Google Fit from the flag the module fixed
 * when it was constructed.
 */
package de.dalvezo.adevital.di.modules;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.fit.FitnessDatasource;

import javax.inject.Provider;

public final class ActivityModule_FitnessApiFactory implements Factory<FitnessDatasource> {
  private final ActivityModule module;
  private final Provider<GoogleApiClient> clientProvider;

  public ActivityModule_FitnessApiFactory(ActivityModule module, Provider<GoogleApiClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public FitnessDatasource get() {
    // The client is fetched on every call, even when the module builds the S Health source, which
    // takes only the activity.
    return Preconditions.checkNotNull(
        module.fitnessApi(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FitnessDatasource> create(ActivityModule module, Provider<GoogleApiClient> clientProvider) {
    return new ActivityModule_FitnessApiFactory(module, clientProvider);
  }
}
