/*
 * Dagger factory for HabitDao. Each get() asks sessionProvider for a DaoSession, passes it to
 * AppModule.habitDao, and rejects a null result with a NullPointerException.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.DaoSession;
import de.dalvezo.adevital.dao.HabitDao;

import javax.inject.Provider;

/**
 * Supplies HabitDao by calling AppModule.habitDao with the provided DaoSession.
 */
public final class AppModule_HabitDaoFactory implements Factory<HabitDao> {
  private final AppModule module;
  private final Provider<DaoSession> sessionProvider;

  public AppModule_HabitDaoFactory(AppModule module, Provider<DaoSession> sessionProvider) {  
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public HabitDao get() {  
    // The DaoSession is fetched on every call, so whether instances are shared depends on the
    // provider's scope.
    return Preconditions.checkNotNull(
        module.habitDao(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HabitDao> create(AppModule module, Provider<DaoSession> sessionProvider) {  
    return new AppModule_HabitDaoFactory(module, sessionProvider);
  }
}
