/*
 * Dagger members injector that fills the fragment's presenter and analytics fields from two
 * providers. injectMembers sets both in one call, while the static injectPresenter and
 * injectAnalytics each set a single field.
 */
package de.dalvezo.adevital.views.settings.notification_settings;

import dagger.MembersInjector;

import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<NotificationPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public NotificationSettingsFragment_MembersInjector(
      Provider<NotificationPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These asserts only check when Java assertions are enabled. Otherwise a null provider is
    // stored and only fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<NotificationPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new NotificationSettingsFragment_MembersInjector(
        presenterProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so whether two fragments share an instance depends
    // on how the providers are bound, not on this class.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPresenter(NotificationSettingsFragment instance, Provider<NotificationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(NotificationSettingsFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
