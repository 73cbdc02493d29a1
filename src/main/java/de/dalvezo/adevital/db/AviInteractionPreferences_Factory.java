/*
 * Dagger factory that creates a new AviInteractionPreferences on each get call from the current
 * value of its SharedPreferences provider.
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AviInteractionPreferences_Factory implements Factory<AviInteractionPreferences> {
  private final Provider<SharedPreferences> prefsProvider;

  public AviInteractionPreferences_Factory(Provider<SharedPreferences> prefsProvider) {  
    // The null check runs only with Java assertions enabled.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override public AviInteractionPreferences get() {  
    return new AviInteractionPreferences(prefsProvider.get());  
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<AviInteractionPreferences> create(Provider<SharedPreferences> prefsProvider) {  
    return new AviInteractionPreferences_Factory(prefsProvider);
  }
}
