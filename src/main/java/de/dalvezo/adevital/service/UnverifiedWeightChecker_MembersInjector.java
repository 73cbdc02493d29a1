/*
 * Dagger members injector that fills the package-visible db field of an UnverifiedWeightChecker,
 * calling its provider once per injection. injectMembers rejects a null target with a
 * NullPointerException, while the static injectDb helper assigns the field without that check.
 */
package de.dalvezo.adevital.service;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class UnverifiedWeightChecker_MembersInjector
    implements MembersInjector<UnverifiedWeightChecker> {
  private final Provider<DbImpl> dbProvider;

  public UnverifiedWeightChecker_MembersInjector(Provider<DbImpl> dbProvider) {
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<UnverifiedWeightChecker> create(Provider<DbImpl> dbProvider) {
    return new UnverifiedWeightChecker_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(UnverifiedWeightChecker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.db = dbProvider.get();
  }

  public static void injectDb(UnverifiedWeightChecker instance, Provider<DbImpl> dbProvider) {
    instance.db = dbProvider.get();
  }
}
