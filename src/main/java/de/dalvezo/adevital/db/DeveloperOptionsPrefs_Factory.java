package de.dalvezo.adevital.db;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DeveloperOptionsPrefs. Each get() builds a new instance from the
 * SharedPreferences the provider returns at that moment.
 */
public final class DeveloperOptionsPrefs_Factory implements Factory<DeveloperOptionsPrefs> {
  private final Provider<SharedPreferences> prefsProvider;

  public DeveloperOptionsPrefs_Factory(Provider<SharedPreferences> prefsProvider) {
    // Runs only when JVM assertions are enabled, so release builds accept a null provider here.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DeveloperOptionsPrefs get() {
    return new DeveloperOptionsPrefs(prefsProvider.get());
  }

  public static Factory<DeveloperOptionsPrefs> create(Provider<SharedPreferences> prefsProvider) {
    return new DeveloperOptionsPrefs_Factory(prefsProvider);
  }
}
