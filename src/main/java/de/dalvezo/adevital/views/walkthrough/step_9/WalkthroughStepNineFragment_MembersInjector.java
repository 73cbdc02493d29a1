/*
 * Fills the presenter and analytics fields of a WalkthroughStepNineFragment from two providers
 * held since construction. injectMembers sets both fields on a fragment that already exists, while
 * the two static methods each set one field from a provider passed in. Every injection asks its
 * provider again, so the provider decides whether the fragment gets a shared object or a fresh
 * one.
 */
package de.dalvezo.adevital.views.walkthrough.step_9;

import dagger.MembersInjector;

import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class WalkthroughStepNineFragment_MembersInjector implements MembersInjector<WalkthroughStepNineFragment> {
  private final Provider<StepNinePresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public WalkthroughStepNineFragment_MembersInjector(
      Provider<StepNinePresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null provider is stored and only fails when get is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WalkthroughStepNineFragment> create(
      Provider<StepNinePresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new WalkthroughStepNineFragment_MembersInjector(
        presenterProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(WalkthroughStepNineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPresenter(WalkthroughStepNineFragment instance, Provider<StepNinePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(WalkthroughStepNineFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
