/*
 * Builds a DeviceCommunication for Dagger on demand. Each get call pulls a DbImpl and an AdeLogger
 * from their providers, hands both to AppModule.provideDeviceCommunication and rejects a null
 * result.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.corelib.DeviceCommunication;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceCommunicationFactory implements Factory<DeviceCommunication> {
  private final AppModule module;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<AdeLogger> loggerProvider;

  public AppModule_ProvideDeviceCommunicationFactory(AppModule module, Provider<DbImpl> dbApiProvider, Provider<AdeLogger> loggerProvider) {  
    // These asserts only fire when assertions are enabled. Otherwise a null provider is stored and
    // fails later inside get.
    assert module != null;
    this.module = module;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeviceCommunication get() {  
    // Java evaluates arguments left to right, so the database provider is asked before the logger.
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDeviceCommunication(dbApiProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceCommunication> create(AppModule module, Provider<DbImpl> dbApiProvider, Provider<AdeLogger> loggerProvider) {  
    return new AppModule_ProvideDeviceCommunicationFactory(module, dbApiProvider, loggerProvider);
  }
}
