/*
 * Dagger factory that builds a new FingerprintHelper on every get(), taking the activity from its
 * provider at that moment.
 */
package de.dalvezo.adevital;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class FingerprintHelper_Factory implements Factory<FingerprintHelper> {
  private final Provider<BaseActivity> activityProvider;

  public FingerprintHelper_Factory(
      Provider<BaseActivity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FingerprintHelper get() {
    return new FingerprintHelper(activityProvider.get());
  }

  public static Factory<FingerprintHelper> create(
      Provider<BaseActivity> activityProvider) {
    return new FingerprintHelper_Factory(activityProvider);
  }
}
