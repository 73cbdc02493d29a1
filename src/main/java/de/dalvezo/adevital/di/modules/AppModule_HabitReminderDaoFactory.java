/*
 * Dagger factory for HabitReminderDao. Each get() asks sessionProvider for a DaoSession, passes it
 * to AppModule.habitReminderDao, and rejects a null result with a NullPointerException.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.DaoSession;
import de.dalvezo.adevital.dao.HabitReminderDao;

import javax.inject.Provider;

/**
 * Supplies HabitReminderDao by calling AppModule.habitReminderDao with the provided DaoSession.
 */
public final class AppModule_HabitReminderDaoFactory implements Factory<HabitReminderDao> {
  private final AppModule module;
  private final Provider<DaoSession> sessionProvider;

  public AppModule_HabitReminderDaoFactory(AppModule module, Provider<DaoSession> sessionProvider) {  
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public HabitReminderDao get() {  
    // sessionProvider.get() runs on every get(), so whether the DaoSession is shared depends on
    // how that provider is scoped.
    return Preconditions.checkNotNull(
        module.habitReminderDao(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HabitReminderDao> create(AppModule module, Provider<DaoSession> sessionProvider) {  
    return new AppModule_HabitReminderDaoFactory(module, sessionProvider);
  }
}
