/*
 * Dependency-injection factory for the habit adapter. get() constructs a new adapter through its
 * no-argument constructor and passes it through the members injector before returning it. create
 * is the static entry point used to build the factory.
 */
package de.dalvezo.adevital.views.main_screen.toolbar;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HabitAdapter_Factory implements Factory<HabitAdapter> {
  private final MembersInjector<HabitAdapter> habitAdapterMembersInjector;

  public HabitAdapter_Factory(MembersInjector<HabitAdapter> habitAdapterMembersInjector) {  
    // This check is enforced only when JVM assertions are enabled.
    assert habitAdapterMembersInjector != null;
    this.habitAdapterMembersInjector = habitAdapterMembersInjector;
  }

  @Override
  public HabitAdapter get() {  
    return MembersInjectors.injectMembers(habitAdapterMembersInjector, new HabitAdapter());
  }

  public static Factory<HabitAdapter> create(MembersInjector<HabitAdapter> habitAdapterMembersInjector) {  
    return new HabitAdapter_Factory(habitAdapterMembersInjector);
  }
}
