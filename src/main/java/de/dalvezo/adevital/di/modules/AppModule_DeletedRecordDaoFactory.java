/*
 * Dagger factory for DeletedRecordDao. Each get() asks sessionProvider for a DaoSession, passes it
 * to AppModule.deletedRecordDao, and rejects a null result with a NullPointerException.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.DaoSession;
import de.dalvezo.adevital.dao.DeletedRecordDao;

import javax.inject.Provider;

/**
 * Supplies DeletedRecordDao by calling AppModule.deletedRecordDao with the provided DaoSession.
 */
public final class AppModule_DeletedRecordDaoFactory implements Factory<DeletedRecordDao> {
  private final AppModule module;
  private final Provider<DaoSession> sessionProvider;

  public AppModule_DeletedRecordDaoFactory(AppModule module, Provider<DaoSession> sessionProvider) {  
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DeletedRecordDao get() {  
    // The DaoSession is fetched anew on every get(), so whether instances are shared depends on
    // how that provider is scoped.
    return Preconditions.checkNotNull(
        module.deletedRecordDao(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeletedRecordDao> create(AppModule module, Provider<DaoSession> sessionProvider) {  
    return new AppModule_DeletedRecordDaoFactory(module, sessionProvider);
  }
}
