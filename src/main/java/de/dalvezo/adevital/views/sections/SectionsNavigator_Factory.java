/*
 * Dagger factory for SectionsNavigator: each get() asks the provider for a BaseActivity and wraps
 * it in a new navigator, so navigators are never reused.
 */
package de.dalvezo.adevital.views.sections;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class SectionsNavigator_Factory implements Factory<SectionsNavigator> {
  private final Provider<BaseActivity> activityProvider;

  public SectionsNavigator_Factory(Provider<BaseActivity> activityProvider) {  
    // Rejects a null provider only when Java assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SectionsNavigator get() {  
    return new SectionsNavigator(activityProvider.get());
  }

  public static Factory<SectionsNavigator> create(Provider<BaseActivity> activityProvider) {  
    return new SectionsNavigator_Factory(activityProvider);
  }
}
