/*
 * Dagger factory for DaoSession. Each get() takes a DaoMaster from daoMasterProvider and passes it
 * to AppModule.daoSession; a null result throws a NullPointerException.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.DaoMaster;
import de.dalvezo.adevital.dao.DaoSession;

import javax.inject.Provider;

/**
 * Supplies DaoSession by calling AppModule.daoSession with the provided DaoMaster.
 */
public final class AppModule_DaoSessionFactory implements Factory<DaoSession> {
  private final AppModule module;
  private final Provider<DaoMaster> daoMasterProvider;

  public AppModule_DaoSessionFactory(AppModule module, Provider<DaoMaster> daoMasterProvider) {  
    assert module != null;
    this.module = module;
    assert daoMasterProvider != null;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override
  public DaoSession get() {  
    // The DaoMaster is requested on every get(), so this also resolves the DaoMaster's own
    // dependencies, such as the database, unless a scope caches them.
    return Preconditions.checkNotNull(
        module.daoSession(daoMasterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(AppModule module, Provider<DaoMaster> daoMasterProvider) {  
    return new AppModule_DaoSessionFactory(module, daoMasterProvider);
  }
}
