/*
 * Dagger factory for DeviceRecordDao. Each get() asks sessionProvider for a DaoSession, passes it
 * to AppModule.deviceRecordDao, and rejects a null result with a NullPointerException.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.DaoSession;
import de.dalvezo.adevital.dao.DeviceRecordDao;

import javax.inject.Provider;

/**
 * Supplies DeviceRecordDao by calling AppModule.deviceRecordDao with the provided DaoSession.
 */
public final class AppModule_DeviceRecordDaoFactory implements Factory<DeviceRecordDao> {
  private final AppModule module;
  private final Provider<DaoSession> sessionProvider;

  public AppModule_DeviceRecordDaoFactory(AppModule module, Provider<DaoSession> sessionProvider) {  
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DeviceRecordDao get() {  
    // The DaoSession is fetched on every call; sharing one session across DAOs depends on that
    // provider's scope.
    return Preconditions.checkNotNull(
        module.deviceRecordDao(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceRecordDao> create(AppModule module, Provider<DaoSession> sessionProvider) {  
    return new AppModule_DeviceRecordDaoFactory(module, sessionProvider);
  }
}
