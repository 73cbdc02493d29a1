/*
 * Sets the three @Inject fields of a HabitOfferAlarmReceiver, namely HabitSource,
 * HabitPreferencesV2 and NotificationManagerWrapper, from providers. injectMembers takes a fresh
 * value from each provider on every call. The static per-field methods do the same for a single
 * field. The receiver calls injection at the start of onReceive, so all three fields are set
 * before it reads any of them.
 */
package de.dalvezo.adevital.service;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.HabitSource;

import javax.inject.Provider;

public final class HabitOfferAlarmReceiver_MembersInjector implements MembersInjector<HabitOfferAlarmReceiver> {
  private final Provider<HabitSource> habitSourceProvider;

  private final Provider<HabitPreferencesV2> habitPreferencesProvider;

  private final Provider<NotificationManagerWrapper> nmProvider;

  public HabitOfferAlarmReceiver_MembersInjector(Provider<HabitSource> habitSourceProvider,
      Provider<HabitPreferencesV2> habitPreferencesProvider,
      Provider<NotificationManagerWrapper> nmProvider) {
    assert habitSourceProvider != null;
    this.habitSourceProvider = habitSourceProvider;
    assert habitPreferencesProvider != null;
    this.habitPreferencesProvider = habitPreferencesProvider;
    assert nmProvider != null;
    this.nmProvider = nmProvider;
  }

  public static MembersInjector<HabitOfferAlarmReceiver> create(
      Provider<HabitSource> habitSourceProvider,
      Provider<HabitPreferencesV2> habitPreferencesProvider,
      Provider<NotificationManagerWrapper> nmProvider) {
    return new HabitOfferAlarmReceiver_MembersInjector(habitSourceProvider, habitPreferencesProvider, nmProvider);
  }

  @Override
  public void injectMembers(HabitOfferAlarmReceiver instance) {
    // A null instance fails with a message that names the cause, instead of a bare error on field
    // access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the receiver's fields are package-private and this class
    // shares their package.
    instance.habitSource = habitSourceProvider.get();
    instance.habitPreferences = habitPreferencesProvider.get();
    instance.nm = nmProvider.get();
  }

  /**
   * These static helpers let a caller set one field from a provider without building an injector
   * object.
   */
  public static void injectHabitSource(HabitOfferAlarmReceiver instance,
      Provider<HabitSource> habitSourceProvider) {
    instance.habitSource = habitSourceProvider.get();
  }

  public static void injectHabitPreferences(HabitOfferAlarmReceiver instance,
      Provider<HabitPreferencesV2> habitPreferencesProvider) {
    instance.habitPreferences = habitPreferencesProvider.get();
  }

  public static void injectNm(HabitOfferAlarmReceiver instance,
      Provider<NotificationManagerWrapper> nmProvider) {
    instance.nm = nmProvider.get();
  }
}
