/*
 * Builds a PairingInteractor from six providers, reading each one again on every get().
 */
package de.dalvezo.adevital.views.pairing;

import android.content.Context;

import dagger.internal.Factory;

import de.dalvezo.adevital.ble.ScanInteractor;
import de.dalvezo.adevital.corelib.DeviceCommunication;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class PairingInteractor_Factory implements Factory<PairingInteractor> {
  /**
   * One provider per constructor argument, in the constructor's order.
   */
  private final Provider<ScanInteractor> scanInteractorProvider;
  private final Provider<DeviceCommunication> deviceCommunicationProvider;
  private final Provider<AdeLogger> loggerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ScanningBlacklist> blacklistProvider;
  private final Provider<DevicesSource> devicesSourceProvider;

  public PairingInteractor_Factory(Provider<ScanInteractor> scanInteractorProvider, Provider<DeviceCommunication> deviceCommunicationProvider, Provider<AdeLogger> loggerProvider, Provider<Context> contextProvider, Provider<ScanningBlacklist> blacklistProvider, Provider<DevicesSource> devicesSourceProvider) {  
    // Active only when assertions are enabled; otherwise a null provider fails on its first get().
    assert scanInteractorProvider != null;
    this.scanInteractorProvider = scanInteractorProvider;
    assert deviceCommunicationProvider != null;
    this.deviceCommunicationProvider = deviceCommunicationProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert blacklistProvider != null;
    this.blacklistProvider = blacklistProvider;
    assert devicesSourceProvider != null;
    this.devicesSourceProvider = devicesSourceProvider;
  }

  @Override
  public PairingInteractor get() {  
    // Returns a new interactor on each call, so two get() calls give two separate sessions and
    // blacklist references, unless the providers return shared objects.
    return new PairingInteractor(scanInteractorProvider.get(), deviceCommunicationProvider.get(), loggerProvider.get(), contextProvider.get(), blacklistProvider.get(), devicesSourceProvider.get());
  }

  /**
   * Wraps the six providers; nothing is created until get() is called.
   */
  public static Factory<PairingInteractor> create(Provider<ScanInteractor> scanInteractorProvider, Provider<DeviceCommunication> deviceCommunicationProvider, Provider<AdeLogger> loggerProvider, Provider<Context> contextProvider, Provider<ScanningBlacklist> blacklistProvider, Provider<DevicesSource> devicesSourceProvider) {  
    return new PairingInteractor_Factory(scanInteractorProvider, deviceCommunicationProvider, loggerProvider, contextProvider, blacklistProvider, devicesSourceProvider);
  }
}
