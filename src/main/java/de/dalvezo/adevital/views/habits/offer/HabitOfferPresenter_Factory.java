/*
 * Creates HabitOfferPresenter for Dagger. get() pulls resources, navigator, habit source and
 * activity from their providers, passes them to the @Inject constructor, then runs the members
 * injector on the new instance and returns it. Every get() builds a new presenter. Whether its
 * dependencies are shared depends on their own bindings.
 */
package de.dalvezo.adevital.views.habits.offer;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.views.habits.HabitsNavigator;

import javax.inject.Provider;

public final class HabitOfferPresenter_Factory implements Factory<HabitOfferPresenter> {
  private final MembersInjector<HabitOfferPresenter> habitOfferPresenterMembersInjector;
  private final Provider<Resources> resourcesProvider;
  private final Provider<HabitsNavigator> navigatorProvider;
  private final Provider<HabitSource> sourceProvider;
  private final Provider<BaseActivity> activityProvider;

  /**
   * All five arguments are required. The asserts check this only when assertions are enabled.
   */
  public HabitOfferPresenter_Factory(MembersInjector<HabitOfferPresenter> habitOfferPresenterMembersInjector, Provider<Resources> resourcesProvider, Provider<HabitsNavigator> navigatorProvider, Provider<HabitSource> sourceProvider, Provider<BaseActivity> activityProvider) {  
    assert habitOfferPresenterMembersInjector != null;
    this.habitOfferPresenterMembersInjector = habitOfferPresenterMembersInjector;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public HabitOfferPresenter get() {  
    // The providers are read in constructor-argument order. Members injection follows construction
    // because it needs the finished object.
    return MembersInjectors.injectMembers(habitOfferPresenterMembersInjector, new HabitOfferPresenter(resourcesProvider.get(), navigatorProvider.get(), sourceProvider.get(), activityProvider.get()));
  }

  /**
   * Static entry point that takes the same arguments, in the same order, as the constructor.
   */
  public static Factory<HabitOfferPresenter> create(MembersInjector<HabitOfferPresenter> habitOfferPresenterMembersInjector, Provider<Resources> resourcesProvider, Provider<HabitsNavigator> navigatorProvider, Provider<HabitSource> sourceProvider, Provider<BaseActivity> activityProvider) {  
    return new HabitOfferPresenter_Factory(habitOfferPresenterMembersInjector, resourcesProvider, navigatorProvider, sourceProvider, activityProvider);
  }
}
