/*
 * Builds a WalkthroughNavigator for Dagger. Each get asks the fragment manager, activity and
 * database providers for a value and passes them to the navigator's constructor, so every call
 * makes a new navigator.
 */
package de.dalvezo.adevital.views.walkthrough;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class WalkthroughNavigator_Factory implements Factory<WalkthroughNavigator> {
  private final Provider<FragmentManager> managerProvider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<DbImpl> dbProvider;

  public WalkthroughNavigator_Factory(
      Provider<FragmentManager> managerProvider,
      Provider<BaseActivity> activityProvider,
      Provider<DbImpl> dbProvider) {
    // This check runs only with assertions enabled. Otherwise a null provider fails at the first
    // get.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public WalkthroughNavigator get() {
    // The activity comes from a BaseActivity provider. The navigator later casts it to
    // WalkthroughActivity to change Avi's state, so this provider must yield that activity.
    return new WalkthroughNavigator(managerProvider.get(), activityProvider.get(), dbProvider.get());
  }

  public static Factory<WalkthroughNavigator> create(
      Provider<FragmentManager> managerProvider,
      Provider<BaseActivity> activityProvider,
      Provider<DbImpl> dbProvider) {
    return new WalkthroughNavigator_Factory(managerProvider, activityProvider, dbProvider);
  }
}
