/*
 * Dependency-injection factory for the habit toolbar presenter. Each call to get() builds a new
 * presenter around whatever HabitSource the provider returns, then runs the members injector on
 * it. Whether successive presenters share one source depends on the provider's scope. Both
 * dependencies are checked with assertions when the factory is constructed.
 */
package de.dalvezo.adevital.views.main_screen.toolbar;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.HabitSource;

import javax.inject.Provider;

public final class HabitToolbarPresenter_Factory implements Factory<HabitToolbarPresenter> {
  private final MembersInjector<HabitToolbarPresenter> habitToolbarPresenterMembersInjector;
  private final Provider<HabitSource> habitSourceProvider;

  public HabitToolbarPresenter_Factory(MembersInjector<HabitToolbarPresenter> habitToolbarPresenterMembersInjector, Provider<HabitSource> habitSourceProvider) {  
    assert habitToolbarPresenterMembersInjector != null;
    this.habitToolbarPresenterMembersInjector = habitToolbarPresenterMembersInjector;
    assert habitSourceProvider != null;
    this.habitSourceProvider = habitSourceProvider;
  }

  @Override
  public HabitToolbarPresenter get() {  
    // Constructor injection happens first and member injection afterwards, so injected fields are
    // not yet set inside the constructor.
    return MembersInjectors.injectMembers(habitToolbarPresenterMembersInjector, new HabitToolbarPresenter(habitSourceProvider.get()));
  }

  public static Factory<HabitToolbarPresenter> create(MembersInjector<HabitToolbarPresenter> habitToolbarPresenterMembersInjector, Provider<HabitSource> habitSourceProvider) {  
    return new HabitToolbarPresenter_Factory(habitToolbarPresenterMembersInjector, habitSourceProvider);
  }
}
