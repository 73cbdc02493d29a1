/*
 * Fills the two @Inject fields of a HabitAlarmReceiver, its HabitSource and its
 * NotificationManagerWrapper, from providers. injectMembers takes a fresh value from each provider
 * on every call. The static inject methods set one field at a time.
 */
package de.dalvezo.adevital.service;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.HabitSource;

import javax.inject.Provider;

public final class HabitAlarmReceiver_MembersInjector implements MembersInjector<HabitAlarmReceiver> {
  private final Provider<HabitSource> sourceProvider;

  private final Provider<NotificationManagerWrapper> nmProvider;

  public HabitAlarmReceiver_MembersInjector(Provider<HabitSource> sourceProvider,
      Provider<NotificationManagerWrapper> nmProvider) {
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert nmProvider != null;
    this.nmProvider = nmProvider;
  }

  public static MembersInjector<HabitAlarmReceiver> create(Provider<HabitSource> sourceProvider,
      Provider<NotificationManagerWrapper> nmProvider) {
    return new HabitAlarmReceiver_MembersInjector(sourceProvider, nmProvider);
  }

  @Override
  public void injectMembers(HabitAlarmReceiver instance) {
    // A null instance is rejected with an explicit message rather than failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the receiver's fields are package-private and this class
    // shares their package.
    instance.source = sourceProvider.get();
    instance.nm = nmProvider.get();
  }

  public static void injectSource(HabitAlarmReceiver instance, Provider<HabitSource> sourceProvider) {
    instance.source = sourceProvider.get();
  }

  public static void injectNm(HabitAlarmReceiver instance, Provider<NotificationManagerWrapper> nmProvider) {
    instance.nm = nmProvider.get();
  }
}
