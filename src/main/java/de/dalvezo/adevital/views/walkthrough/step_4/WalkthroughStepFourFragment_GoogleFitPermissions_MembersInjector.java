/*
 * Sets the presenter and analytics fields of WalkthroughStepFourFragment_GoogleFitPermissions from
 * two Dagger providers. injectMembers sets both fields on a non-null fragment, and the static
 * helpers set one field each.
 */
package de.dalvezo.adevital.views.walkthrough.step_4;

import dagger.MembersInjector;

import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class WalkthroughStepFourFragment_GoogleFitPermissions_MembersInjector implements MembersInjector<WalkthroughStepFourFragment_GoogleFitPermissions> {
  private final Provider<WalkthroughStepFourPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public WalkthroughStepFourFragment_GoogleFitPermissions_MembersInjector(
      Provider<WalkthroughStepFourPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WalkthroughStepFourFragment_GoogleFitPermissions> create(
      Provider<WalkthroughStepFourPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new WalkthroughStepFourFragment_GoogleFitPermissions_MembersInjector(
        presenterProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(WalkthroughStepFourFragment_GoogleFitPermissions instance) {
    // Null is rejected up front with a NullPointerException; the static helpers below have no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be filled before the fragment calls presenter.takeView. They are
    // package-private, so this same-package class can write them.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Takes a new value from the provider on every call and performs no check on instance.
   */
  public static void injectPresenter(WalkthroughStepFourFragment_GoogleFitPermissions instance, Provider<WalkthroughStepFourPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(WalkthroughStepFourFragment_GoogleFitPermissions instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
