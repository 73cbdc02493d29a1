/*
 * Dagger factory that builds a new SettingsNavigator on every get(), taking the fragment manager
 * and the activity from the two providers at that moment. create is a static shortcut for the
 * constructor. The constructor's asserts check the providers only when assertions are enabled.
 */
package de.dalvezo.adevital.views.settings;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class SettingsNavigator_Factory implements Factory<SettingsNavigator> {
  private final Provider<FragmentManager> managerProvider;

  private final Provider<BaseActivity> activityProvider;

  public SettingsNavigator_Factory(Provider<FragmentManager> managerProvider, Provider<BaseActivity> activityProvider) {  
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SettingsNavigator get() {  
    return new SettingsNavigator(managerProvider.get(), activityProvider.get());
  }

  public static Factory<SettingsNavigator> create(Provider<FragmentManager> managerProvider, Provider<BaseActivity> activityProvider) {  
    return new SettingsNavigator_Factory(managerProvider, activityProvider);
  }
}
