/*
 * Supplies a new HabitNotificationAdapter on each get(). It is built with the no-argument
 * constructor and passed through a MembersInjector before it is returned. create() is a static
 * form of the constructor.
 */
package de.dalvezo.adevital.views.habits.fitness_tip_settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HabitNotificationAdapter_Factory implements Factory<HabitNotificationAdapter> {
  private final MembersInjector<HabitNotificationAdapter> habitNotificationAdapterMembersInjector;

  public HabitNotificationAdapter_Factory(MembersInjector<HabitNotificationAdapter> habitNotificationAdapterMembersInjector) {  
    // This check runs only when Java assertions are enabled.
    assert habitNotificationAdapterMembersInjector != null;
    this.habitNotificationAdapterMembersInjector = habitNotificationAdapterMembersInjector;
  }

  @Override
  public HabitNotificationAdapter get() {  
    // No state is kept between calls, so two get() calls give two separate adapters.
    return MembersInjectors.injectMembers(habitNotificationAdapterMembersInjector, new HabitNotificationAdapter());
  }

  public static Factory<HabitNotificationAdapter> create(MembersInjector<HabitNotificationAdapter> habitNotificationAdapterMembersInjector) {  
    return new HabitNotificationAdapter_Factory(habitNotificationAdapterMembersInjector);
  }
}
