/*
 * Builds a new HabitActivePresenter on each get(). It takes one value from each of five providers,
 * passes them to the constructor in its parameter order, then hands the new object to a
 * MembersInjector before returning it. Nothing is cached here, so two get() calls yield two
 * presenters. create is a static form of the constructor with the same arguments.
 */
package de.dalvezo.adevital.views.habits.active;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.habits.HabitsNavigator;

import javax.inject.Provider;

public final class HabitActivePresenter_Factory implements Factory<HabitActivePresenter> {
  /**
   * Runs after the constructor on every presenter that get() builds.
   */
  private final MembersInjector<HabitActivePresenter> habitActivePresenterMembersInjector;
  private final Provider<HabitSource> sourceProvider;
  private final Provider<BaseActivity> activityProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<HabitsNavigator> navigatorProvider;
  private final Provider<ValueFormatter> formatterProvider;

  public HabitActivePresenter_Factory(MembersInjector<HabitActivePresenter> habitActivePresenterMembersInjector, Provider<HabitSource> sourceProvider, Provider<BaseActivity> activityProvider, Provider<Resources> resourcesProvider, Provider<HabitsNavigator> navigatorProvider, Provider<ValueFormatter> formatterProvider) {  
    // These asserts only act when Java assertions are enabled, so in a normal run a null provider
    // is noticed only when get() calls it.
    assert habitActivePresenterMembersInjector != null;
    this.habitActivePresenterMembersInjector = habitActivePresenterMembersInjector;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public HabitActivePresenter get() {  
    // The providers are called in constructor order: source, activity, resources, navigator,
    // formatter. Each of them is called again on every get().
    return MembersInjectors.injectMembers(habitActivePresenterMembersInjector, new HabitActivePresenter(sourceProvider.get(), activityProvider.get(), resourcesProvider.get(), navigatorProvider.get(), formatterProvider.get()));
  }

  /**
   * Same arguments, in the same order, as the constructor, so callers can get the factory through
   * a static method.
   */
  public static Factory<HabitActivePresenter> create(MembersInjector<HabitActivePresenter> habitActivePresenterMembersInjector, Provider<HabitSource> sourceProvider, Provider<BaseActivity> activityProvider, Provider<Resources> resourcesProvider, Provider<HabitsNavigator> navigatorProvider, Provider<ValueFormatter> formatterProvider) {  
    return new HabitActivePresenter_Factory(habitActivePresenterMembersInjector, sourceProvider, activityProvider, resourcesProvider, navigatorProvider, formatterProvider);
  }
}
