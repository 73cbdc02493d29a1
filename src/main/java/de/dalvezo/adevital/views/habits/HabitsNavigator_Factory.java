/*
 * Dagger Factory for HabitsNavigator; each get builds a new navigator around the BaseActivity its
 * provider supplies at that moment.
 */
package de.dalvezo.adevital.views.habits;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class HabitsNavigator_Factory implements Factory<HabitsNavigator> {
  private final Provider<BaseActivity> activityProvider;

  public HabitsNavigator_Factory(Provider<BaseActivity> activityProvider) {  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public HabitsNavigator get() {  
    // Unlike the module factories, this needs no null check, since a constructor call cannot
    // return null.
    return new HabitsNavigator(activityProvider.get());
  }

  public static Factory<HabitsNavigator> create(Provider<BaseActivity> activityProvider) {  
    return new HabitsNavigator_Factory(activityProvider);
  }
}
