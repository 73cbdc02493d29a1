/*
 * Creates GoogleFitDatasource instances for dependency injection, taking a client from the
 * provider on each get call.
 */
package de.dalvezo.adevital.fit.google_fit;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleFitDatasource_Factory implements Factory<GoogleFitDatasource> {
  private final Provider<GoogleApiClient> clientProvider;

  public GoogleFitDatasource_Factory(Provider<GoogleApiClient> clientProvider) {  
    // Checked only when assertions are enabled.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public GoogleFitDatasource get() {  
    return new GoogleFitDatasource(clientProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<GoogleFitDatasource> create(Provider<GoogleApiClient> clientProvider) {  
    return new GoogleFitDatasource_Factory(clientProvider);
  }
}
