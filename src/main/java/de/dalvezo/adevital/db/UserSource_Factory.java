/*
 * Supplies UserSource instances: each get() fetches a UserRecordDao from the provider and
 * constructs a new UserSource, and create() is a static shorthand for the constructor.
 */
package de.dalvezo.adevital.db;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.UserRecordDao;

import javax.inject.Provider;

public final class UserSource_Factory implements Factory<UserSource> {
  private final Provider<UserRecordDao> userRecordDaoProvider;

  public UserSource_Factory(Provider<UserRecordDao> userRecordDaoProvider) {
    assert userRecordDaoProvider != null;
    this.userRecordDaoProvider = userRecordDaoProvider;
  }

  @Override
  public UserSource get() {
    return new UserSource(userRecordDaoProvider.get());
  }

  public static Factory<UserSource> create(Provider<UserRecordDao> userRecordDaoProvider) {
    return new UserSource_Factory(userRecordDaoProvider);
  }
}
