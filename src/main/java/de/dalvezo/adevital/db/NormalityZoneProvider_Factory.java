/*
 * Builds a NormalityZoneProvider for Dagger, fetching a DbImpl from the provider on each get call
 * and passing it to the constructor.
 */
package de.dalvezo.adevital.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NormalityZoneProvider_Factory implements Factory<NormalityZoneProvider> {
  private final Provider<DbImpl> dbProvider;

  public NormalityZoneProvider_Factory(Provider<DbImpl> dbProvider) {
    // Checked only when assertions are enabled.
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public NormalityZoneProvider get() {  
    return new NormalityZoneProvider(dbProvider.get());  
  }

  public static Factory<NormalityZoneProvider> create(Provider<DbImpl> dbProvider) {  
    return new NormalityZoneProvider_Factory(dbProvider);
  }
}
