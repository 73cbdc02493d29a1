/*
 * Supplies ValueFormatter instances for Dagger: every get() reads a Context and UserPreferences
 * from the providers and builds a new formatter, keeping no instance. The static create method is
 * a shortcut to the constructor, and the null checks are asserts that run only when assertions are
 * enabled.
 */
package de.dalvezo.adevital.utils;

import android.content.Context;

import dagger.internal.Factory;

import de.dalvezo.adevital.db.UserPreferences;

import javax.inject.Provider;

public final class ValueFormatter_Factory implements Factory<ValueFormatter> {
  private final Provider<Context> contextProvider;
  private final Provider<UserPreferences> preferencesProvider;

  public ValueFormatter_Factory(
      Provider<Context> contextProvider,
      Provider<UserPreferences> preferencesProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ValueFormatter get() {
    return new ValueFormatter(
        contextProvider.get(),
        preferencesProvider.get());
  }

  public static Factory<ValueFormatter> create(
      Provider<Context> contextProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new ValueFormatter_Factory(contextProvider, preferencesProvider);
  }
}
