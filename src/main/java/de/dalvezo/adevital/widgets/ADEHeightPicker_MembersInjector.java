/*
 * Sets an ADEHeightPicker's dbApi field from a provider, either through injectMembers, which
 * rejects a null picker, or through the static injectDbApi with a provider passed in.
 */
package de.dalvezo.adevital.widgets;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class ADEHeightPicker_MembersInjector implements MembersInjector<ADEHeightPicker> {
  private final Provider<DbImpl> dbApiProvider;

  public ADEHeightPicker_MembersInjector(Provider<DbImpl> dbApiProvider) {  
    // This check is an assert and runs only when assertions are enabled.
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
  }

  public static MembersInjector<ADEHeightPicker> create(Provider<DbImpl> dbApiProvider) {  
    return new ADEHeightPicker_MembersInjector(dbApiProvider);
  }

  @Override
  public void injectMembers(ADEHeightPicker instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbApi = dbApiProvider.get();
  }

  public static void injectDbApi(ADEHeightPicker instance, Provider<DbImpl> dbApiProvider) {
    instance.dbApi = dbApiProvider.get();
  }
}
