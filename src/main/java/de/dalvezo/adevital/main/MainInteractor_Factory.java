/*
 * Dagger factory that builds a new MainInteractor on each get call, taking the GoogleApiClient
 * from its provider at that moment. Unlike the adapter factories, it runs no members injector
 * step.
 */
package de.dalvezo.adevital.main;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainInteractor_Factory implements Factory<MainInteractor> {
  private final Provider<GoogleApiClient> googleClientProvider;

  public MainInteractor_Factory(Provider<GoogleApiClient> googleClientProvider) {  
    assert googleClientProvider != null;
    this.googleClientProvider = googleClientProvider;
  }

  @Override
  public MainInteractor get() {  
    return new MainInteractor(googleClientProvider.get());
  }

  public static Factory<MainInteractor> create(Provider<GoogleApiClient> googleClientProvider) {  
      return new MainInteractor_Factory(googleClientProvider);
  }
}
