/*
 * Fills the presenter and analytics fields of a WalkthroughStepTwoFragment from two Dagger
 * providers. injectMembers sets both fields in one call, while the static inject methods set one
 * field each from a given provider.
 */
package de.dalvezo.adevital.views.walkthrough.step_2;

import dagger.MembersInjector;

import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class WalkthroughStepTwoFragment_MembersInjector implements MembersInjector<WalkthroughStepTwoFragment> {
  private final Provider<WalkthroughStepTwoPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public WalkthroughStepTwoFragment_MembersInjector(
      Provider<WalkthroughStepTwoPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WalkthroughStepTwoFragment> create(
      Provider<WalkthroughStepTwoPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new WalkthroughStepTwoFragment_MembersInjector(
        presenterProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(WalkthroughStepTwoFragment instance) {
    // A null fragment is refused here with a NullPointerException. The static helpers below have
    // no such check and fail on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's fields have no access modifier, so only a class in the same package, like
    // this one, can write them.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Takes a fresh value from the provider on every call.
   */
  public static void injectPresenter(WalkthroughStepTwoFragment instance, Provider<WalkthroughStepTwoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(WalkthroughStepTwoFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
