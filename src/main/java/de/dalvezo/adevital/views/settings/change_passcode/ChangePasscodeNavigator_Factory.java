/*
 * Builds a ChangePasscodeNavigator from activity and fragment-manager providers, calling both
 * providers' get each time get is invoked so every call returns a new navigator.
 */
package de.dalvezo.adevital.views.settings.change_passcode;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class ChangePasscodeNavigator_Factory implements Factory<ChangePasscodeNavigator> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<FragmentManager> managerProvider;

  public ChangePasscodeNavigator_Factory(
      Provider<BaseActivity> activityProvider, Provider<FragmentManager> managerProvider) {
    // Null providers are rejected here only when Java assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public ChangePasscodeNavigator get() {
    return new ChangePasscodeNavigator(activityProvider.get(), managerProvider.get());
  }

  /**
   * Static form of the constructor, taking the providers in the same order.
   */
  public static Factory<ChangePasscodeNavigator> create(
      Provider<BaseActivity> activityProvider, Provider<FragmentManager> managerProvider) {
    return new ChangePasscodeNavigator_Factory(activityProvider, managerProvider);
  }
}
