/*
 * Dagger factory for ScanInteractor. Each get asks btAdapterProvider for an adapter and builds a
 * new ScanInteractor, so every instance gets its own main-thread handler and background scan
 * thread.
 */
package de.dalvezo.adevital.ble;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanInteractor_Factory implements Factory<ScanInteractor> {
  private final Provider<IBluetoothAdapter> btAdapterProvider;

  public ScanInteractor_Factory(Provider<IBluetoothAdapter> btAdapterProvider) {  
    assert btAdapterProvider != null;
    this.btAdapterProvider = btAdapterProvider;
  }

  @Override
  public ScanInteractor get() {  
    return new ScanInteractor(btAdapterProvider.get());
  }

  public static Factory<ScanInteractor> create(Provider<IBluetoothAdapter> btAdapterProvider) {  
    return new ScanInteractor_Factory(btAdapterProvider);
  }
}
