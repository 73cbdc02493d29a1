/*
 * Creates a new FitnessPreferences on each get call, wrapping the SharedPreferences supplied by
 * its provider. create is a static shorthand for the constructor.
 */
package de.dalvezo.adevital.fit;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FitnessPreferences_Factory implements Factory<FitnessPreferences> {
  private final Provider<SharedPreferences> prefsProvider;

  public FitnessPreferences_Factory(Provider<SharedPreferences> prefsProvider) {  
    // Catches a null provider only when assertions are enabled.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FitnessPreferences get() {  
    return new FitnessPreferences(prefsProvider.get());
  }

  public static Factory<FitnessPreferences> create(Provider<SharedPreferences> prefsProvider) {  
      return new FitnessPreferences_Factory(prefsProvider);
  }
}
