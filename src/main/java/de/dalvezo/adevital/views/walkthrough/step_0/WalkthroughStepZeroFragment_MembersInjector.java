/*
 * Sets the welcome step's navigator and analytics fields from two providers stored at
 * construction. injectMembers fills both fields after checking the fragment for null. The static
 * injectNavigator and injectAnalytics fill one field each, without that check.
 */
package de.dalvezo.adevital.views.walkthrough.step_0;

import dagger.MembersInjector;

import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Provider;

public final class WalkthroughStepZeroFragment_MembersInjector implements MembersInjector<WalkthroughStepZeroFragment> {
  private final Provider<WalkthroughNavigator> navigatorProvider;
  private final Provider<Analytics> analyticsProvider;

  public WalkthroughStepZeroFragment_MembersInjector(
      Provider<WalkthroughNavigator> navigatorProvider,
      Provider<Analytics> analyticsProvider) {
    // These checks run only with assertions enabled. A null provider otherwise fails with a
    // NullPointerException during injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WalkthroughStepZeroFragment> create(
      Provider<WalkthroughNavigator> navigatorProvider,
      Provider<Analytics> analyticsProvider) {
    return new WalkthroughStepZeroFragment_MembersInjector(
        navigatorProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(WalkthroughStepZeroFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read fresh for each injection. If it is unscoped, this step's navigator is a
    // separate object from the one the root presenter holds.
    instance.navigator = navigatorProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectNavigator(WalkthroughStepZeroFragment instance, Provider<WalkthroughNavigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectAnalytics(WalkthroughStepZeroFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
