/*
 * Dagger factory that produces a new GMTPreferences on each get() call, each wrapping the
 * SharedPreferences its provider returns then.
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GMTPreferences_Factory implements Factory<GMTPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public GMTPreferences_Factory(Provider<SharedPreferences> preferencesProvider) {
    // Checked only when Java assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GMTPreferences get() {
    return new GMTPreferences(preferencesProvider.get());
  }

  public static Factory<GMTPreferences> create(Provider<SharedPreferences> preferencesProvider) {
    return new GMTPreferences_Factory(preferencesProvider);
  }
}
