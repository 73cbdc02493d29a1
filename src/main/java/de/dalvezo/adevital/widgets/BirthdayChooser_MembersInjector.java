/*
 * Fills BirthdayChooser.dbApi from a Provider of DbImpl: create or the constructor keep the
 * provider, and injectMembers or the static injectDbApi take a value from it and assign the field.
 * injectMembers throws NullPointerException for a null instance, while injectDbApi has no such
 * check.
 */
package de.dalvezo.adevital.widgets;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class BirthdayChooser_MembersInjector implements MembersInjector<BirthdayChooser> {
  private final Provider<DbImpl> dbApiProvider;

  public BirthdayChooser_MembersInjector(Provider<DbImpl> dbApiProvider) {  
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
  }

  public static MembersInjector<BirthdayChooser> create(Provider<DbImpl> dbApiProvider) {  
      return new BirthdayChooser_MembersInjector(dbApiProvider);
  }

  @Override
  public void injectMembers(BirthdayChooser instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbApi = dbApiProvider.get();
  }

  public static void injectDbApi(BirthdayChooser instance, Provider<DbImpl> dbApiProvider) {
    instance.dbApi = dbApiProvider.get();
  }
}
