/*
 * Provides the UserRecordDao returned by AppModule.userDao, which receives the DaoSession taken
 * from the session provider on each request.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.DaoSession;
import de.dalvezo.adevital.dao.UserRecordDao;

import javax.inject.Provider;

public final class AppModule_UserDaoFactory implements Factory<UserRecordDao> {
  private final AppModule module;
  private final Provider<DaoSession> sessionProvider;

  public AppModule_UserDaoFactory(AppModule module, Provider<DaoSession> sessionProvider) {  
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserRecordDao get() {  
    // Repeats the session lookup and module call every time. If userDao returns null, this throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.userDao(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRecordDao> create(AppModule module, Provider<DaoSession> sessionProvider) {  
    return new AppModule_UserDaoFactory(module, sessionProvider);
  }
}
