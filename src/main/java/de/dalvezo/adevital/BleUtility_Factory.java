/*
 * Creates a new BleUtility on each get from the current adapter and application providers, so
 * repeated gets return separate instances.
 */
package de.dalvezo.adevital;

import dagger.internal.Factory;

import de.dalvezo.adevital.ble.IBluetoothAdapter;

import javax.inject.Provider;

public final class BleUtility_Factory implements Factory<BleUtility> {
  private final Provider<IBluetoothAdapter> adapterProvider;
  private final Provider<AdeApp> appProvider;

  public BleUtility_Factory(Provider<IBluetoothAdapter> adapterProvider,
      Provider<AdeApp> appProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public BleUtility get() {
    return new BleUtility(adapterProvider.get(), appProvider.get());
  }

  /**
   * Only wraps the providers; neither of them is queried until get.
   */
  public static Factory<BleUtility> create(Provider<IBluetoothAdapter> adapterProvider,
      Provider<AdeApp> appProvider) {
    return new BleUtility_Factory(adapterProvider, appProvider);
  }
}
