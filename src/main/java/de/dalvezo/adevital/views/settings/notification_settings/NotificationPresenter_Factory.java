/*
 * Dagger factory for NotificationPresenter. Each get() builds a new presenter from the preferences
 * provider, then hands it to the members injector, which fills any member-injected fields before
 * the instance is returned.
 */
package de.dalvezo.adevital.views.settings.notification_settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.UserPreferences;

import javax.inject.Provider;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final MembersInjector<NotificationPresenter> notificationPresenterMembersInjector;

  private final Provider<UserPreferences> preferencesProvider;

  public NotificationPresenter_Factory(
      MembersInjector<NotificationPresenter> notificationPresenterMembersInjector,
      Provider<UserPreferences> preferencesProvider) {
    // These null checks run only when Java assertions are enabled.
    assert notificationPresenterMembersInjector != null;
    this.notificationPresenterMembersInjector = notificationPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationPresenter get() {
    return MembersInjectors.injectMembers(notificationPresenterMembersInjector, new NotificationPresenter(preferencesProvider.get()));
  }

  /**
   * Only wraps the arguments. The preferences provider is not called until get().
   */
  public static Factory<NotificationPresenter> create(
      MembersInjector<NotificationPresenter> notificationPresenterMembersInjector,
      Provider<UserPreferences> preferencesProvider) {
    return new NotificationPresenter_Factory(notificationPresenterMembersInjector, preferencesProvider);
  }
}
