/*
 * Creates a SignInNavigator on demand from a fragment-manager provider and an activity provider,
 * both stored at construction.
 */
package de.dalvezo.adevital.views.sign_in;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class SignInNavigator_Factory implements Factory<SignInNavigator> {
  private final Provider<FragmentManager> managerProvider;

  private final Provider<BaseActivity> activityProvider;

  public SignInNavigator_Factory(
      Provider<FragmentManager> managerProvider, Provider<BaseActivity> activityProvider) {
    // Null providers are caught only when Java assertions are enabled.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SignInNavigator get() {
    // Each call builds a new navigator and asks both providers again; nothing is cached here.
    return new SignInNavigator(managerProvider.get(), activityProvider.get());
  }

  public static Factory<SignInNavigator> create(
      Provider<FragmentManager> managerProvider, Provider<BaseActivity> activityProvider) {
    return new SignInNavigator_Factory(managerProvider, activityProvider);
  }
}
