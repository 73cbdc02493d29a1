/*
 * Yields a SleepIntervalDao from AppModule.sleepIntervalDao, feeding it the DaoSession that its
 * provider returns at the time get is called.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.DaoSession;
import de.dalvezo.adevital.dao.SleepIntervalDao;

import javax.inject.Provider;

public final class AppModule_SleepIntervalDaoFactory implements Factory<SleepIntervalDao> {
  private final AppModule module;
  private final Provider<DaoSession> sessionProvider;

  public AppModule_SleepIntervalDaoFactory(AppModule module, Provider<DaoSession> sessionProvider) {  
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SleepIntervalDao get() {  
    // Nothing is cached here: each call fetches the session and runs the module method again. A
    // null result raises NullPointerException.
    return Preconditions.checkNotNull(
        module.sleepIntervalDao(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SleepIntervalDao> create(AppModule module, Provider<DaoSession> sessionProvider) {  
    return new AppModule_SleepIntervalDaoFactory(module, sessionProvider);
  }
}
