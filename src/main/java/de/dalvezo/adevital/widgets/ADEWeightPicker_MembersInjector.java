/*
 * Dagger member injector for ADEWeightPicker: it holds a provider for DbImpl and, in
 * injectMembers, writes the provider's result into the dialog's dbApi field, rejecting a null
 * instance with NullPointerException.
 */
package de.dalvezo.adevital.widgets;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class ADEWeightPicker_MembersInjector implements MembersInjector<ADEWeightPicker> {
  private final Provider<DbImpl> dbApiProvider;

  public ADEWeightPicker_MembersInjector(Provider<DbImpl> dbApiProvider) {  
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
  }

  public static MembersInjector<ADEWeightPicker> create(Provider<DbImpl> dbApiProvider) {  
      return new ADEWeightPicker_MembersInjector(dbApiProvider);
  }

  @Override
  public void injectMembers(ADEWeightPicker instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbApi = dbApiProvider.get();
  }

  /**
   * Static form that assigns dbApi directly, without the null check done by injectMembers.
   */
  public static void injectDbApi(ADEWeightPicker instance, Provider<DbImpl> dbApiProvider) {  
    instance.dbApi = dbApiProvider.get();
  }
}
