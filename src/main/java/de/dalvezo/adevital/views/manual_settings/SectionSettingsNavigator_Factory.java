/*
 * Dagger factory that builds a SectionSettingsNavigator from a fragment manager provider and an
 * activity provider.
 */
package de.dalvezo.adevital.views.manual_settings;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class SectionSettingsNavigator_Factory implements Factory<SectionSettingsNavigator> {
  private final Provider<FragmentManager> managerProvider;

  private final Provider<BaseActivity> activityProvider;

  public SectionSettingsNavigator_Factory(Provider<FragmentManager> managerProvider, Provider<BaseActivity> activityProvider) {  
    // These checks are active only when Java assertions are enabled.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SectionSettingsNavigator get() {  
    // Builds a new navigator on each call, asking both providers again.
    return new SectionSettingsNavigator(managerProvider.get(), activityProvider.get());
  }

  public static Factory<SectionSettingsNavigator> create(Provider<FragmentManager> managerProvider, Provider<BaseActivity> activityProvider) {  
    return new SectionSettingsNavigator_Factory(managerProvider, activityProvider);
  }
}
