/*
 * Sets HabitOfferDialog's presenter and analytics fields for Dagger, taking one value from each
 * provider per injection. The static helpers set one field each.
 */
package de.dalvezo.adevital.views.habits.offer;

import dagger.MembersInjector;

import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class HabitOfferDialog_MembersInjector implements MembersInjector<HabitOfferDialog> {
  private final Provider<HabitOfferPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  /**
   * Both providers are required. The asserts check this only when assertions are enabled.
   */
  public HabitOfferDialog_MembersInjector(Provider<HabitOfferPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HabitOfferDialog> create(Provider<HabitOfferPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {  
    return new HabitOfferDialog_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(HabitOfferDialog instance) {  
    // A null target fails before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter first, then analytics. Each get() returns whatever the binding's scope hands out,
    // new or shared.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPresenter(HabitOfferDialog instance, Provider<HabitOfferPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(HabitOfferDialog instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
