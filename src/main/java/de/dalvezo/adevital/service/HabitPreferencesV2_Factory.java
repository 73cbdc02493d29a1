package de.dalvezo.adevital.service;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new HabitPreferencesV2. The SharedPreferences comes from the provider at
 * that call, not at construction.
 */
public final class HabitPreferencesV2_Factory implements Factory<HabitPreferencesV2> {
  private final Provider<SharedPreferences> preferencesProvider;

  public HabitPreferencesV2_Factory(Provider<SharedPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HabitPreferencesV2 get() {
    return new HabitPreferencesV2(preferencesProvider.get());
  }

  public static Factory<HabitPreferencesV2> create(Provider<SharedPreferences> preferencesProvider) {
    return new HabitPreferencesV2_Factory(preferencesProvider);
  }
}
