/*
 * Sets the presenter and analytics fields of a HabitActiveDialog from two Providers. Each
 * injectMembers call asks each provider again, so whether a presenter is shared between dialogs
 * depends only on how that provider hands out values.
 */
package de.dalvezo.adevital.views.habits.active;

import dagger.MembersInjector;

import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class HabitActiveDialog_MembersInjector implements MembersInjector<HabitActiveDialog> {
  private final Provider<HabitActivePresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public HabitActiveDialog_MembersInjector(Provider<HabitActivePresenter> presenterProvider, Provider<Analytics> analyticsProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, when injectMembers calls it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HabitActiveDialog> create(Provider<HabitActivePresenter> presenterProvider, Provider<Analytics> analyticsProvider) {  
    return new HabitActiveDialog_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(HabitActiveDialog instance) {  
    // A null dialog fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets this one field alone, without the null check that injectMembers makes.
   */
  public static void injectPresenter(HabitActiveDialog instance, Provider<HabitActivePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(HabitActiveDialog instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
