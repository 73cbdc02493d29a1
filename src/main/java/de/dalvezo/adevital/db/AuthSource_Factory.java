/*
 * Dagger factory that builds a new AuthSource on every get call from the value of its AuthInfoDao
 * provider; the provider null check runs only with Java assertions enabled.
 */
package de.dalvezo.adevital.db;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.AuthInfoDao;

import javax.inject.Provider;

public final class AuthSource_Factory implements Factory<AuthSource> {
  private final Provider<AuthInfoDao> authInfoDaoProvider;

  public AuthSource_Factory(Provider<AuthInfoDao> authInfoDaoProvider) {  
    assert authInfoDaoProvider != null;
    this.authInfoDaoProvider = authInfoDaoProvider;
  }

  @Override public AuthSource get() {  
    return new AuthSource(authInfoDaoProvider.get());  
  }

  public static Factory<AuthSource> create(Provider<AuthInfoDao> authInfoDaoProvider) {  
    return new AuthSource_Factory(authInfoDaoProvider);
  }
}
