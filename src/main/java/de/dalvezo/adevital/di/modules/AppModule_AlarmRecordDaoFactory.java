/*
 * Dagger factory for AlarmRecordDao. Each get() obtains the DaoSession from its provider and
 * passes it to AppModule.alarmRecordDao. A null return raises a NullPointerException with the
 * message shown.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.AlarmRecordDao;
import de.dalvezo.adevital.dao.DaoSession;

import javax.inject.Provider;

public final class AppModule_AlarmRecordDaoFactory implements Factory<AlarmRecordDao> {
  private final AppModule module;
  private final Provider<DaoSession> sessionProvider;

  public AppModule_AlarmRecordDaoFactory(AppModule module, Provider<DaoSession> sessionProvider) {  
    // These null checks are active only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public AlarmRecordDao get() {  
    return Preconditions.checkNotNull(
        module.alarmRecordDao(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmRecordDao> create(AppModule module, Provider<DaoSession> sessionProvider) {  
    return new AppModule_AlarmRecordDaoFactory(module, sessionProvider);
  }
}
