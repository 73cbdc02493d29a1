/*
 * Sets the only @Inject field of a HabitOfferService, its HabitOfferAlarms, from a provider.
 * injectMembers does this for a given instance after a null check, and the static helper does the
 * same without an injector object.
 */
package de.dalvezo.adevital.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HabitOfferService_MembersInjector implements MembersInjector<HabitOfferService> {
  private final Provider<HabitOfferAlarms> habitOfferAlarmsProvider;

  public HabitOfferService_MembersInjector(Provider<HabitOfferAlarms> habitOfferAlarmsProvider) {
    assert habitOfferAlarmsProvider != null;
    this.habitOfferAlarmsProvider = habitOfferAlarmsProvider;
  }

  public static MembersInjector<HabitOfferService> create(
      Provider<HabitOfferAlarms> habitOfferAlarmsProvider) {
    return new HabitOfferService_MembersInjector(habitOfferAlarmsProvider);
  }

  @Override
  public void injectMembers(HabitOfferService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether HabitOfferAlarms is shared depends on the
    // provider's scope.
    instance.habitOfferAlarms = habitOfferAlarmsProvider.get();
  }

  public static void injectHabitOfferAlarms(HabitOfferService instance,
      Provider<HabitOfferAlarms> habitOfferAlarmsProvider) {
    instance.habitOfferAlarms = habitOfferAlarmsProvider.get();
  }
}
