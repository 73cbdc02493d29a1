/*
 * Builds RemindersPreferences for Dagger by wrapping the SharedPreferences returned by the
 * provider, creating a new wrapper on each get call.
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemindersPreferences_Factory implements Factory<RemindersPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public RemindersPreferences_Factory(Provider<SharedPreferences> preferencesProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider fails at the first get
    // call.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RemindersPreferences get() {  
    return new RemindersPreferences(preferencesProvider.get());  
  }

  public static Factory<RemindersPreferences> create(Provider<SharedPreferences> preferencesProvider) {  
    return new RemindersPreferences_Factory(preferencesProvider);
  }
}
