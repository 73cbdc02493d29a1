/*
 * Dagger factory for BpmRecordDao. Each get() first asks sessionProvider for a DaoSession, passes
 * it to AppModule.bpmRecordDao, and rejects a null result with a NullPointerException.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.BpmRecordDao;
import de.dalvezo.adevital.dao.DaoSession;

import javax.inject.Provider;

/**
 * Supplies BpmRecordDao by calling AppModule.bpmRecordDao with the provided DaoSession.
 */
public final class AppModule_BpmRecordDaoFactory implements Factory<BpmRecordDao> {
  private final AppModule module;
  private final Provider<DaoSession> sessionProvider;

  public AppModule_BpmRecordDaoFactory(AppModule module, Provider<DaoSession> sessionProvider) {  
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BpmRecordDao get() {  
    // sessionProvider.get() is called on every get(), so whether callers share one DaoSession
    // depends on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.bpmRecordDao(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BpmRecordDao> create(AppModule module, Provider<DaoSession> sessionProvider) {  
    return new AppModule_BpmRecordDaoFactory(module, sessionProvider);
  }
}
