/*
 * Exposes AppModule's named reminder DAO method as a Dagger Factory; the DaoSession is requested
 * from its provider on every get, so that provider decides whether calls share one session.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.DaoSession;
import de.dalvezo.adevital.dao.NamedReminderRecordDao;

import javax.inject.Provider;

/**
 * Supplies NamedReminderRecordDao from AppModule.namedRemindersDao with the provided DaoSession.
 */
public final class AppModule_NamedRemindersDaoFactory implements Factory<NamedReminderRecordDao> {
  private final AppModule module;
  private final Provider<DaoSession> sessionProvider;

  /**
   * Both asserts apply only when assertions are enabled.
   */
  public AppModule_NamedRemindersDaoFactory(AppModule module, Provider<DaoSession> sessionProvider) {  
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NamedReminderRecordDao get() {  
    // Nothing is cached here: every call invokes module.namedRemindersDao, and a null return
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.namedRemindersDao(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NamedReminderRecordDao> create(AppModule module, Provider<DaoSession> sessionProvider) {  
    return new AppModule_NamedRemindersDaoFactory(module, sessionProvider);
  }
}
