/*
 * Dagger members injector that sets the activity's adapter field from a provider. injectMembers
 * rejects a null activity and asks the provider for a value on each call; the static injectAdapter
 * makes the same assignment without the null check.
 */
package de.dalvezo.adevital.habit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HabitDetailsActivity_MembersInjector implements MembersInjector<HabitDetailsActivity> {
  private final Provider<HabitPagerAdapter> adapterProvider;
  public HabitDetailsActivity_MembersInjector(Provider<HabitPagerAdapter> adapterProvider) {  
    // The assert only runs when assertions are enabled.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HabitDetailsActivity> create(Provider<HabitPagerAdapter> adapterProvider) {  
      return new HabitDetailsActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(HabitDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(HabitDetailsActivity instance, Provider<HabitPagerAdapter> adapterProvider) {  
    instance.adapter = adapterProvider.get();
  }
}
