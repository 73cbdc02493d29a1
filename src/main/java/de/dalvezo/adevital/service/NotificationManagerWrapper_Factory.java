package de.dalvezo.adevital.service;

import android.app.NotificationManager;

import dagger.internal.Factory;

import de.dalvezo.adevital.db.UserPreferences;

import javax.inject.Provider;

/**
 * Each get() builds a new wrapper. Both dependencies are taken from their providers at that call.
 */
public final class NotificationManagerWrapper_Factory implements Factory<NotificationManagerWrapper> {
  private final Provider<UserPreferences> prefsProvider;
  private final Provider<NotificationManager> managerProvider;

  public NotificationManagerWrapper_Factory(Provider<UserPreferences> prefsProvider,
                                            Provider<NotificationManager> managerProvider) {
    // Asserts run only when enabled. Otherwise a null provider fails at the first get().
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationManagerWrapper get() {
    return new NotificationManagerWrapper(prefsProvider.get(), managerProvider.get());
  }

  public static Factory<NotificationManagerWrapper> create(Provider<UserPreferences> prefsProvider,
                                                           Provider<NotificationManager> managerProvider) {
    return new NotificationManagerWrapper_Factory(prefsProvider, managerProvider);
  }
}
