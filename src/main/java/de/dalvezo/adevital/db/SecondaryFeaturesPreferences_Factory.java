/*
 * Builds SecondaryFeaturesPreferences for Dagger around the SharedPreferences from its provider,
 * creating a new wrapper on each get call.
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondaryFeaturesPreferences_Factory
    implements Factory<SecondaryFeaturesPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SecondaryFeaturesPreferences_Factory(Provider<SharedPreferences> preferencesProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider fails at get.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SecondaryFeaturesPreferences get() {  
    return new SecondaryFeaturesPreferences(preferencesProvider.get());  
  }

  /**
   * Static entry point that returns a new factory bound to the given provider.
   */
  public static Factory<SecondaryFeaturesPreferences> create(
      Provider<SharedPreferences> preferencesProvider) {  
    return new SecondaryFeaturesPreferences_Factory(preferencesProvider);
  }
}
