/*
 * Dagger factory for WalkthroughStepTwoPresenter. It stores a members injector and three providers
 * at construction. Each get() draws a WalkthroughNavigator, a FitnessUtil and a UserSource, builds
 * the presenter with them, and runs the members injector on it before returning it.
 */
package de.dalvezo.adevital.views.walkthrough.step_2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Provider;

public final class WalkthroughStepTwoPresenter_Factory implements Factory<WalkthroughStepTwoPresenter> {
  /**
   * Applied to each presenter after its constructor has run inside get().
   */
  private final MembersInjector<WalkthroughStepTwoPresenter> walkthroughStepTwoPresenterMembersInjector;

  private final Provider<WalkthroughNavigator> navigatorProvider;

  private final Provider<FitnessUtil> fitnessUtilProvider;

  private final Provider<UserSource> userSourceProvider;

  public WalkthroughStepTwoPresenter_Factory(
      MembersInjector<WalkthroughStepTwoPresenter> walkthroughStepTwoPresenterMembersInjector,
      Provider<WalkthroughNavigator> navigatorProvider,
      Provider<FitnessUtil> fitnessUtilProvider,
      Provider<UserSource> userSourceProvider) {
    // These are assertion checks only; with assertions off, a null argument is stored unchecked.
    assert walkthroughStepTwoPresenterMembersInjector != null;
    this.walkthroughStepTwoPresenterMembersInjector = walkthroughStepTwoPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert fitnessUtilProvider != null;
    this.fitnessUtilProvider = fitnessUtilProvider;
    assert userSourceProvider != null;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public WalkthroughStepTwoPresenter get() {
    // Argument order must match the presenter constructor: navigator, fitnessUtil, userSource. A
    // new presenter is built on every call, and each provider is asked again.
    return MembersInjectors.injectMembers(walkthroughStepTwoPresenterMembersInjector, new WalkthroughStepTwoPresenter(navigatorProvider.get(), fitnessUtilProvider.get(), userSourceProvider.get()));
  }

  /**
   * Static shortcut that takes the same parameters in the same order as the constructor and passes
   * them on unchanged.
   */
  public static Factory<WalkthroughStepTwoPresenter> create(
      MembersInjector<WalkthroughStepTwoPresenter> walkthroughStepTwoPresenterMembersInjector,
      Provider<WalkthroughNavigator> navigatorProvider,
      Provider<FitnessUtil> fitnessUtilProvider,
      Provider<UserSource> userSourceProvider) {
    return new WalkthroughStepTwoPresenter_Factory(walkthroughStepTwoPresenterMembersInjector, navigatorProvider, fitnessUtilProvider, userSourceProvider);
  }
}
