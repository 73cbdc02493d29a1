/*
 * Builds a new BleDialogsHelper on each get call, taking the activity and the BleUtility from
 * their providers at that moment rather than when the factory is made.
 */
package de.dalvezo.adevital;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class BleDialogsHelper_Factory implements Factory<BleDialogsHelper> {
  private final Provider<BaseActivity> activityProvider;
  private final Provider<BleUtility> utilityProvider;

  public BleDialogsHelper_Factory(Provider<BaseActivity> activityProvider,
      Provider<BleUtility> utilityProvider) {
    // The asserts catch null providers only when assertions are enabled; otherwise a null provider
    // fails later, inside get.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert utilityProvider != null;
    this.utilityProvider = utilityProvider;
  }

  @Override
  public BleDialogsHelper get() {
    return new BleDialogsHelper(activityProvider.get(), utilityProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is fetched until get is called.
   */
  public static Factory<BleDialogsHelper> create(Provider<BaseActivity> activityProvider,
      Provider<BleUtility> utilityProvider) {
    return new BleDialogsHelper_Factory(activityProvider, utilityProvider);
  }
}
