/*
 * Supplies AlarmsNavigator instances, building a new one around the provider's activity on each
 * get() call; the assert runs only with Java assertions enabled.
 */
package de.dalvezo.adevital.views.alarms_sync;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class AlarmsNavigator_Factory implements Factory<AlarmsNavigator> {
  private final Provider<BaseActivity> activityProvider;

  public AlarmsNavigator_Factory(Provider<BaseActivity> activityProvider) {  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public AlarmsNavigator get() {  
    return new AlarmsNavigator(activityProvider.get());
  }

  public static Factory<AlarmsNavigator> create(Provider<BaseActivity> activityProvider) {  
      return new AlarmsNavigator_Factory(activityProvider);
  }
}
