/*
 * Fills a UserInfoSettingsFragment's presenter and analytics fields from two Dagger providers that
 * are stored at construction. injectMembers asks each provider for a value on every call. Whether
 * the fragment gets a new presenter each time therefore depends on the provider's scope. The
 * static inject methods each set one field, without the null check.
 */
package de.dalvezo.adevital.views.settings.user_info;

import dagger.MembersInjector;

import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class UserInfoSettingsFragment_MembersInjector implements MembersInjector<UserInfoSettingsFragment> {
  private final Provider<UserInfoSettingsPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public UserInfoSettingsFragment_MembersInjector(
      Provider<UserInfoSettingsPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider only
    // fails later, with a NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<UserInfoSettingsFragment> create(
      Provider<UserInfoSettingsPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new UserInfoSettingsFragment_MembersInjector(
        presenterProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(UserInfoSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPresenter(UserInfoSettingsFragment instance, Provider<UserInfoSettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(UserInfoSettingsFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
