/*
 * Dagger factory for GoogleFitUploader that holds providers for the API client, the application
 * and the database. On every get call it asks each provider for an instance and passes them to the
 * uploader's constructor, which then builds its data sources.
 */
package de.dalvezo.adevital.fit.google_fit;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class GoogleFitUploader_Factory implements Factory<GoogleFitUploader> {
  private final Provider<GoogleApiClient> googleApiClientProvider;

  private final Provider<AdeApp> adeAppProvider;

  private final Provider<DbImpl> dbProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; otherwise a null provider
   * surfaces later as a failure in get.
   */
  public GoogleFitUploader_Factory(Provider<GoogleApiClient> googleApiClientProvider, Provider<AdeApp> adeAppProvider, Provider<DbImpl> dbProvider) {  
    assert googleApiClientProvider != null;
    this.googleApiClientProvider = googleApiClientProvider;
    assert adeAppProvider != null;
    this.adeAppProvider = adeAppProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public GoogleFitUploader get() {  
    return new GoogleFitUploader(googleApiClientProvider.get(), adeAppProvider.get(), dbProvider.get());
  }

  public static Factory<GoogleFitUploader> create(Provider<GoogleApiClient> googleApiClientProvider, Provider<AdeApp> adeAppProvider, Provider<DbImpl> dbProvider) {  
    return new GoogleFitUploader_Factory(googleApiClientProvider, adeAppProvider, dbProvider);
  }
}
