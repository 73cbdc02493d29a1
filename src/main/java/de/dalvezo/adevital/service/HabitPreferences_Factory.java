package de.dalvezo.adevital.service;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new HabitPreferences. The SharedPreferences is taken from the provider at
 * that call, not at construction.
 */
public final class HabitPreferences_Factory implements Factory<HabitPreferences> {
  private final Provider<SharedPreferences> prefProvider;

  public HabitPreferences_Factory(Provider<SharedPreferences> prefProvider) {
    assert prefProvider != null;
    this.prefProvider = prefProvider;
  }

  @Override
  public HabitPreferences get() {
    return new HabitPreferences(prefProvider.get());
  }

  public static Factory<HabitPreferences> create(Provider<SharedPreferences> prefProvider) {
    return new HabitPreferences_Factory(prefProvider);
  }
}
