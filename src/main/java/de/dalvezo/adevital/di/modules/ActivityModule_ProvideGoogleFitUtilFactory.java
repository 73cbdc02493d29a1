/*
 * Supplies the FitnessUtil binding by collecting a GoogleApiClient, fitness preferences and the S
 * Health permission key set and handing all three to ActivityModule.provideGoogleFitUtil. That
 * method returns SHealthUtil when S Health was found available at module construction and
 * GoogleFitUtil otherwise, whatever its name suggests. The static create method and the
 * constructor only store providers; all work happens in get().
 */
package de.dalvezo.adevital.di.modules;

import com.google.android.gms.common.api.GoogleApiClient;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.FitnessUtil;

import java.util.Set;

import javax.inject.Provider;

public final class ActivityModule_ProvideGoogleFitUtilFactory implements Factory<FitnessUtil> {
  private final ActivityModule module;
  private final Provider<GoogleApiClient> clientProvider;
  private final Provider<FitnessPreferences> preferencesProvider;
  private final Provider<Set<HealthPermissionManager.PermissionKey>> keysProvider;

  public ActivityModule_ProvideGoogleFitUtilFactory(ActivityModule module, Provider<GoogleApiClient> clientProvider, Provider<FitnessPreferences> preferencesProvider, Provider<Set<HealthPermissionManager.PermissionKey>> keysProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert keysProvider != null;
    this.keysProvider = keysProvider;
  }

  @Override
  public FitnessUtil get() {
    // All three providers are called on every get(), in argument order, even though the chosen
    // branch uses only one of client and keys.
    return Preconditions.checkNotNull(
        module.provideGoogleFitUtil(clientProvider.get(), preferencesProvider.get(), keysProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FitnessUtil> create(ActivityModule module, Provider<GoogleApiClient> clientProvider, Provider<FitnessPreferences> preferencesProvider, Provider<Set<HealthPermissionManager.PermissionKey>> keysProvider) {
    return new ActivityModule_ProvideGoogleFitUtilFactory(module, clientProvider, preferencesProvider, keysProvider);
  }
}
