/*
 * Dagger members injector that fills BackendSyncService's dataSyncer field from a provider, asking
 * the provider again on every injection.
 */
package de.dalvezo.adevital.backend_sync;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackendSyncService_MembersInjector implements MembersInjector<BackendSyncService> {
  private final Provider<BackendDataSyncer> dataSyncerProvider;

  public BackendSyncService_MembersInjector(Provider<BackendDataSyncer> dataSyncerProvider) {
    assert dataSyncerProvider != null;
    this.dataSyncerProvider = dataSyncerProvider;
  }

  public static MembersInjector<BackendSyncService> create(
      Provider<BackendDataSyncer> dataSyncerProvider) {
    return new BackendSyncService_MembersInjector(dataSyncerProvider);
  }

  @Override
  public void injectMembers(BackendSyncService instance) {
    // A null service is rejected explicitly; the static injectDataSyncer below has no such check
    // and fails on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataSyncer = dataSyncerProvider.get();
  }

  public static void injectDataSyncer(
      BackendSyncService instance, Provider<BackendDataSyncer> dataSyncerProvider) {
    instance.dataSyncer = dataSyncerProvider.get();
  }
}
