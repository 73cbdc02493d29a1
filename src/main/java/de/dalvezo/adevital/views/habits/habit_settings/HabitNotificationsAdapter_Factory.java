/*
 * Builds HabitNotificationsAdapter instances for Dagger. get() calls the no-argument constructor
 * and then hands the new object to the stored members injector, so each call returns a fresh
 * adapter whose injected fields are already set.
 */
package de.dalvezo.adevital.views.habits.habit_settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HabitNotificationsAdapter_Factory implements Factory<HabitNotificationsAdapter> {
  private final MembersInjector<HabitNotificationsAdapter> habitNotificationsAdapterMembersInjector;

  public HabitNotificationsAdapter_Factory(MembersInjector<HabitNotificationsAdapter> habitNotificationsAdapterMembersInjector) {  
    // This check is a Java assert, so it runs only when assertions are enabled.
    assert habitNotificationsAdapterMembersInjector != null;
    this.habitNotificationsAdapterMembersInjector = habitNotificationsAdapterMembersInjector;
  }

  @Override
  public HabitNotificationsAdapter get() {  
    // Construction has to come first because members injection works on an object that already
    // exists.
    return MembersInjectors.injectMembers(habitNotificationsAdapterMembersInjector, new HabitNotificationsAdapter());
  }

  public static Factory<HabitNotificationsAdapter> create(MembersInjector<HabitNotificationsAdapter> habitNotificationsAdapterMembersInjector) {  
    return new HabitNotificationsAdapter_Factory(habitNotificationsAdapterMembersInjector);
  }
}
