/*
 * Adapts AppModule's heart rate DAO method to Dagger's Factory, so the component can obtain the
 * DAO through Provider.get; no DAO is kept between calls.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.DaoSession;
import de.dalvezo.adevital.dao.HeartRateRecordDao;

import javax.inject.Provider;

/**
 * Supplies HeartRateRecordDao by calling AppModule.heartRateRecordDao with the provided DaoSession.
 */
public final class AppModule_HeartRateRecordDaoFactory implements Factory<HeartRateRecordDao> {
  private final AppModule module;
  private final Provider<DaoSession> sessionProvider;

  /**
   * The asserts run only when Java assertions are enabled; with them off, a null argument is
   * stored and get then throws NullPointerException.
   */
  public AppModule_HeartRateRecordDaoFactory(AppModule module, Provider<DaoSession> sessionProvider) {  
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public HeartRateRecordDao get() {  
    // Each call fetches a session and calls the module again; a null DAO throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.heartRateRecordDao(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeartRateRecordDao> create(AppModule module, Provider<DaoSession> sessionProvider) {  
    return new AppModule_HeartRateRecordDaoFactory(module, sessionProvider);
  }
}
