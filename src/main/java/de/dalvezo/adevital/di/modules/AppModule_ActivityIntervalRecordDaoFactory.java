/*
 * Dagger factory for ActivityIntervalRecordDao. Each get() fetches the DaoSession from its
 * provider, passes it to AppModule.activityIntervalRecordDao, and rejects a null result with a
 * NullPointerException carrying the message shown. The static create() builds the factory from the
 * module and the session provider.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.ActivityIntervalRecordDao;
import de.dalvezo.adevital.dao.DaoSession;

import javax.inject.Provider;

public final class AppModule_ActivityIntervalRecordDaoFactory implements Factory<ActivityIntervalRecordDao> {
  private final AppModule module;
  private final Provider<DaoSession> sessionProvider;

  public AppModule_ActivityIntervalRecordDaoFactory(AppModule module, Provider<DaoSession> sessionProvider) {  
    // These null checks take effect only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public ActivityIntervalRecordDao get() {  
    return Preconditions.checkNotNull(
        module.activityIntervalRecordDao(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityIntervalRecordDao> create(AppModule module, Provider<DaoSession> sessionProvider) {  
    return new AppModule_ActivityIntervalRecordDaoFactory(module, sessionProvider);
  }
}
