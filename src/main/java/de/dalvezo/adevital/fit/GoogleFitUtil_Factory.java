/*
 * Builds a new GoogleFitUtil on each get call from four providers, passed in the constructor's
 * order: client, activity, availability, preferences. No instance is kept, so two calls give two
 * objects that each hold their own callbacks. Whether those objects share the client or the
 * activity depends on those providers. create is a static shorthand for the constructor.
 */
package de.dalvezo.adevital.fit;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class GoogleFitUtil_Factory implements Factory<GoogleFitUtil> {
  private final Provider<GoogleApiClient> clientProvider;
  private final Provider<BaseActivity> activityProvider;
  private final Provider<GoogleApiAvailability> availabilityProvider;
  private final Provider<FitnessPreferences> preferencesProvider;

  public GoogleFitUtil_Factory(Provider<GoogleApiClient> clientProvider, Provider<BaseActivity> activityProvider, Provider<GoogleApiAvailability> availabilityProvider, Provider<FitnessPreferences> preferencesProvider) {  
    // These asserts reject null providers only when assertions are enabled.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert availabilityProvider != null;
    this.availabilityProvider = availabilityProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GoogleFitUtil get() {  
    // Each provider is asked for a value again on every call.
    return new GoogleFitUtil(clientProvider.get(), activityProvider.get(), availabilityProvider.get(), preferencesProvider.get());
  }

  public static Factory<GoogleFitUtil> create(Provider<GoogleApiClient> clientProvider, Provider<BaseActivity> activityProvider, Provider<GoogleApiAvailability> availabilityProvider, Provider<FitnessPreferences> preferencesProvider) {  
      return new GoogleFitUtil_Factory(clientProvider, activityProvider, availabilityProvider, preferencesProvider);
  }
}
