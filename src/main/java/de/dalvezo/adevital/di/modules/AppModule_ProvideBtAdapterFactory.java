/*
 * Lets the component inject IBluetoothAdapter; the logger dependency is resolved on each get, not
 * when the factory is built.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.ble.IBluetoothAdapter;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

/**
 * Supplies IBluetoothAdapter by calling AppModule.provideBtAdapter with the provided AdeLogger.
 */
public final class AppModule_ProvideBtAdapterFactory implements Factory<IBluetoothAdapter> {
  private final AppModule module;
  private final Provider<AdeLogger> loggerProvider;

  public AppModule_ProvideBtAdapterFactory(AppModule module, Provider<AdeLogger> loggerProvider) {  
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IBluetoothAdapter get() {  
    // The logger is resolved first, then the module is called; a null adapter throws
    // NullPointerException with this message, so the problem shows at injection time.
    return Preconditions.checkNotNull(
        module.provideBtAdapter(loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBluetoothAdapter> create(AppModule module, Provider<AdeLogger> loggerProvider) {  
    return new AppModule_ProvideBtAdapterFactory(module, loggerProvider);
  }
}
