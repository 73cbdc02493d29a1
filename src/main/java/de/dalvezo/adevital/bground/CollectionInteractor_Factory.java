/*
 * Dagger factory for CollectionInteractor: it keeps one Provider per constructor dependency, and
 * get() asks each provider for a value and passes the nine results, in constructor order, to a new
 * CollectionInteractor. create() is a static shortcut that returns a new factory wired to the same
 * providers.
 */
package de.dalvezo.adevital.bground;

import dagger.internal.Factory;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.ble.ScanInteractor;
import de.dalvezo.adevital.corelib.DeviceCommunication;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.service.PhoneCallReceiver;
import de.dalvezo.adevital.service.SMSMonitor;

import javax.inject.Provider;

public final class CollectionInteractor_Factory implements Factory<CollectionInteractor> {
  /**
   * One provider per constructor parameter; whether repeated get() calls share objects depends on
   * what each provider returns.
   */
  private final Provider<AdeApp> anyCtxtProvider;
  private final Provider<ScanInteractor> interactorProvider;
  private final Provider<DeviceCommunication> devCommProvider;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<AdeLogger> loggerProvider;
  private final Provider<BleUtility> utilityProvider;
  private final Provider<PendingOperations> pendingOperationsProvider;
  private final Provider<SMSMonitor> smsMonitorProvider;
  private final Provider<PhoneCallReceiver> phoneCallReceiverProvider;

  /**
   * The constructor only stores the providers, and no dependency is created until get().
   */
  public CollectionInteractor_Factory(
      Provider<AdeApp> anyCtxtProvider,
      Provider<ScanInteractor> interactorProvider,
      Provider<DeviceCommunication> devCommProvider,
      Provider<DbImpl> dbApiProvider,
      Provider<AdeLogger> loggerProvider,
      Provider<BleUtility> utilityProvider,
      Provider<PendingOperations> pendingOperationsProvider,
      Provider<SMSMonitor> smsMonitorProvider,
      Provider<PhoneCallReceiver> phoneCallReceiverProvider) {  
    // The null checks run only with assertions enabled; without them a null provider fails later,
    // with a NullPointerException on the first get().
    assert anyCtxtProvider != null;
    this.anyCtxtProvider = anyCtxtProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert devCommProvider != null;
    this.devCommProvider = devCommProvider;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert utilityProvider != null;
    this.utilityProvider = utilityProvider;
    assert pendingOperationsProvider != null;
    this.pendingOperationsProvider = pendingOperationsProvider;
    assert smsMonitorProvider != null;
    this.smsMonitorProvider = smsMonitorProvider;
    assert phoneCallReceiverProvider != null;
    this.phoneCallReceiverProvider = phoneCallReceiverProvider;
  }

  @Override
  public CollectionInteractor get() {  
    // Each call builds a new interactor and asks all nine providers again; the arguments follow
    // the constructor order, from the application and scanner through to the SMS monitor and phone
    // call receiver.
    return new CollectionInteractor(anyCtxtProvider.get(), interactorProvider.get(), devCommProvider.get(), dbApiProvider.get(), loggerProvider.get(), utilityProvider.get(), pendingOperationsProvider.get(), smsMonitorProvider.get(), phoneCallReceiverProvider.get());
  }

  public static Factory<CollectionInteractor> create(
      Provider<AdeApp> anyCtxtProvider,
      Provider<ScanInteractor> interactorProvider,
      Provider<DeviceCommunication> devCommProvider,
      Provider<DbImpl> dbApiProvider,
      Provider<AdeLogger> loggerProvider,
      Provider<BleUtility> utilityProvider,
      Provider<PendingOperations> pendingOperationsProvider,
      Provider<SMSMonitor> smsMonitorProvider,
      Provider<PhoneCallReceiver> phoneCallReceiverProvider) {  
    // Takes the same nine providers in the same order as the constructor.
    return new CollectionInteractor_Factory(anyCtxtProvider, interactorProvider, devCommProvider, dbApiProvider, loggerProvider, utilityProvider, pendingOperationsProvider, smsMonitorProvider, phoneCallReceiverProvider);
  }
}
