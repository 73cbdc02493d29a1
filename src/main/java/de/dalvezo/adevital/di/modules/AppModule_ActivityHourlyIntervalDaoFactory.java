/*
 * Dagger factory for ActivityHourlyIntervalDao. get() pulls the current DaoSession from its
 * provider and passes it to AppModule.activityHourlyIntervalDao. It fails with a
 * NullPointerException if that method returns null. create() is the static entry the component
 * uses to build the factory.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.ActivityHourlyIntervalDao;
import de.dalvezo.adevital.dao.DaoSession;

import javax.inject.Provider;

public final class AppModule_ActivityHourlyIntervalDaoFactory implements Factory<ActivityHourlyIntervalDao> {
  private final AppModule module;
  private final Provider<DaoSession> sessionProvider;

  public AppModule_ActivityHourlyIntervalDaoFactory(AppModule module, Provider<DaoSession> sessionProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is
    // detected only later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public ActivityHourlyIntervalDao get() {  
    // Asks the session provider on every call, so caching depends on the scope the provider itself
    // applies.
    return Preconditions.checkNotNull(
        module.activityHourlyIntervalDao(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityHourlyIntervalDao> create(AppModule module, Provider<DaoSession> sessionProvider) {  
    return new AppModule_ActivityHourlyIntervalDaoFactory(module, sessionProvider);
  }
}
