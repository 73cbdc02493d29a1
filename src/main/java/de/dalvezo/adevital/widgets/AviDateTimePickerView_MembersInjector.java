/*
 * Fills the preferences field of an AviDateTimePickerView from a UserPreferences provider, either
 * through injectMembers or through the static injectPreferences helper. Each call fetches from the
 * provider again, so whether views share one instance depends on that provider.
 */
package de.dalvezo.adevital.widgets;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.UserPreferences;

import javax.inject.Provider;

public final class AviDateTimePickerView_MembersInjector implements MembersInjector<AviDateTimePickerView> {
  private final Provider<UserPreferences> preferencesProvider;

  public AviDateTimePickerView_MembersInjector(Provider<UserPreferences> preferencesProvider) {  
    // Java checks this assert only when assertions are enabled, so a null provider otherwise fails
    // later, on the first get call.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AviDateTimePickerView> create(Provider<UserPreferences> preferencesProvider) {  
      return new AviDateTimePickerView_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AviDateTimePickerView instance) {  
    // A null view is rejected with an explicit exception before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Does the same field assignment as injectMembers, for callers that hold a view and a provider
   * but no injector.
   */
  public static void injectPreferences(AviDateTimePickerView instance, Provider<UserPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
