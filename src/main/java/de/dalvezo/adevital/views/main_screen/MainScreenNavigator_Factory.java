/*
 * Supplies MainScreenNavigator instances for dependency injection; each get() call builds a new
 * navigator around whatever activity the stored provider returns at that moment.
 */
package de.dalvezo.adevital.views.main_screen;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class MainScreenNavigator_Factory implements Factory<MainScreenNavigator> {
  private final Provider<BaseActivity> activityProvider;

  public MainScreenNavigator_Factory(Provider<BaseActivity> activityProvider) {  
    // Checked only when Java assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainScreenNavigator get() {  
    return new MainScreenNavigator(activityProvider.get());
  }

  public static Factory<MainScreenNavigator> create(Provider<BaseActivity> activityProvider) {  
    return new MainScreenNavigator_Factory(activityProvider);
  }
}
