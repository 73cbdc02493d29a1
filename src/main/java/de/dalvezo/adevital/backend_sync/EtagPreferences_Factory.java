/*
 * Dagger factory that creates a new EtagPreferences around the SharedPreferences from its provider
 * on each get() call; create() only wraps the provider.
 */
package de.dalvezo.adevital.backend_sync;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EtagPreferences_Factory implements Factory<EtagPreferences> {
  private final Provider<SharedPreferences> prefsProvider;

  public EtagPreferences_Factory(Provider<SharedPreferences> prefsProvider) {
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public EtagPreferences get() {
    return new EtagPreferences(prefsProvider.get());
  }

  public static Factory<EtagPreferences> create(Provider<SharedPreferences> prefsProvider) {
    return new EtagPreferences_Factory(prefsProvider);
  }
}
