/*
 * Supplies the current UserRecord by fetching a DbImpl and asking ActivityModule.user for the
 * database's current user on every call.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class ActivityModule_UserFactory implements Factory<UserRecord> {
  private final ActivityModule module;
  private final Provider<DbImpl> dbProvider;

  public ActivityModule_UserFactory(ActivityModule module, Provider<DbImpl> dbProvider) {
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserRecord get() {
    // If getCurrentUser returns null, injection fails here with a NullPointerException carrying
    // this message rather than handing out a null user.
    return Preconditions.checkNotNull(
        module.user(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRecord> create(ActivityModule module, Provider<DbImpl> dbProvider) {
    return new ActivityModule_UserFactory(module, dbProvider);
  }
}
