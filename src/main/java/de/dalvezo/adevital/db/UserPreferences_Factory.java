/*
 * Builds UserPreferences for Dagger: get() takes a SharedPreferences and a UserSource from their
 * providers, passes them to the constructor, then runs the members injector over the new object
 * and returns it. The constructor asserts that none of the three dependencies is null, which only
 * takes effect when Java assertions are enabled. Each get() call creates a new instance.
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserPreferences_Factory implements Factory<UserPreferences> {
  private final MembersInjector<UserPreferences> userPreferencesMembersInjector;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<UserSource> userSourceProvider;

  public UserPreferences_Factory(
      MembersInjector<UserPreferences> userPreferencesMembersInjector,
      Provider<SharedPreferences> preferencesProvider,
      Provider<UserSource> userSourceProvider) {
    assert userPreferencesMembersInjector != null;
    this.userPreferencesMembersInjector = userPreferencesMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert userSourceProvider != null;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public UserPreferences get() {
    return MembersInjectors.injectMembers(
        userPreferencesMembersInjector,
        new UserPreferences(preferencesProvider.get(), userSourceProvider.get()));
  }

  /**
   * Static shorthand for the constructor that returns the factory typed as
   * Factory<UserPreferences>.
   */
  public static Factory<UserPreferences> create(
      MembersInjector<UserPreferences> userPreferencesMembersInjector,
      Provider<SharedPreferences> preferencesProvider,
      Provider<UserSource> userSourceProvider) {
    return new UserPreferences_Factory(
        userPreferencesMembersInjector, preferencesProvider, userSourceProvider);
  }
}
