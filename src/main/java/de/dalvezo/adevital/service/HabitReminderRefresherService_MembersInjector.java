package de.dalvezo.adevital.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HabitReminderRefresherService_MembersInjector
    implements MembersInjector<HabitReminderRefresherService> {
  private final Provider<HabitAlarms> alarmsProvider;

  public HabitReminderRefresherService_MembersInjector(Provider<HabitAlarms> alarmsProvider) {
    assert alarmsProvider != null;
    this.alarmsProvider = alarmsProvider;
  }

  public static MembersInjector<HabitReminderRefresherService> create(
      Provider<HabitAlarms> alarmsProvider) {
    return new HabitReminderRefresherService_MembersInjector(alarmsProvider);
  }

  @Override
  public void injectMembers(HabitReminderRefresherService instance) {
    // Fails at once with a clear message instead of a bare exception when the field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.alarms = alarmsProvider.get();
  }

  /**
   * Sets only alarms. Unlike injectMembers, it does not check instance for null.
   */
  public static void injectAlarms(
      HabitReminderRefresherService instance, Provider<HabitAlarms> alarmsProvider) {
    instance.alarms = alarmsProvider.get();
  }
}
