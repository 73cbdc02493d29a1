package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.AuthInfoDao;
import de.dalvezo.adevital.dao.DaoSession;

import javax.inject.Provider;

/**
 * Dagger factory for AuthInfoDao. get() asks the provider for the DaoSession, passes it to
 * AppModule.authDao, and rejects a null DAO with a NullPointerException carrying the message
 * shown.
 */
public final class AppModule_AuthDaoFactory implements Factory<AuthInfoDao> {
  private final AppModule module;
  private final Provider<DaoSession> sessionProvider;

  public AppModule_AuthDaoFactory(AppModule module, Provider<DaoSession> sessionProvider) {  
    // These checks take effect only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public AuthInfoDao get() {  
    return Preconditions.checkNotNull(
        module.authDao(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthInfoDao> create(AppModule module, Provider<DaoSession> sessionProvider) {  
    return new AppModule_AuthDaoFactory(module, sessionProvider);
  }
}
