/*
 * Fills the preferences field of an AviDateTimePicker dialog from a UserPreferences provider,
 * through injectMembers or the static injectPreferences helper. Every call fetches a value from
 * the provider again.
 */
package de.dalvezo.adevital.widgets;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.UserPreferences;

import javax.inject.Provider;

public final class AviDateTimePicker_MembersInjector implements MembersInjector<AviDateTimePicker> {
  private final Provider<UserPreferences> preferencesProvider;

  public AviDateTimePicker_MembersInjector(Provider<UserPreferences> preferencesProvider) {  
    // The assert runs only when Java assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AviDateTimePicker> create(Provider<UserPreferences> preferencesProvider) {  
      return new AviDateTimePicker_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AviDateTimePicker instance) {  
    // A null dialog gets an explicit exception before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPreferences(AviDateTimePicker instance, Provider<UserPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
