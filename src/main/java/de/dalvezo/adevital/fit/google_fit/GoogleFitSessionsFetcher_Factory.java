/*
 * Dagger factory that builds a GoogleFitSessionsFetcher, asking the client provider for a
 * GoogleApiClient on each get call.
 */
package de.dalvezo.adevital.fit.google_fit;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleFitSessionsFetcher_Factory implements Factory<GoogleFitSessionsFetcher> {
  private final Provider<GoogleApiClient> clientProvider;

  /**
   * The assert only fires when assertions are enabled; otherwise a null provider fails later,
   * inside get.
   */
  public GoogleFitSessionsFetcher_Factory(Provider<GoogleApiClient> clientProvider) {  
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public GoogleFitSessionsFetcher get() {  
    return new GoogleFitSessionsFetcher(clientProvider.get());
  }

  public static Factory<GoogleFitSessionsFetcher> create(Provider<GoogleApiClient> clientProvider) {  
    return new GoogleFitSessionsFetcher_Factory(clientProvider);
  }
}
