/*
 * Dagger factory for StepNinePresenter. It keeps a members injector and providers for BleUtility,
 * BaseActivity and WalkthroughNavigator. Each get() builds a new presenter from one value of each
 * provider, then runs the members injector on it.
 */
package de.dalvezo.adevital.views.walkthrough.step_9;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Provider;

public final class StepNinePresenter_Factory implements Factory<StepNinePresenter> {
  private final MembersInjector<StepNinePresenter> stepNinePresenterMembersInjector;

  private final Provider<BleUtility> utilityProvider;

  /**
   * The activity drawn from this provider is the one the presenter later passes to every
   * BleUtility check and request.
   */
  private final Provider<BaseActivity> activityProvider;

  private final Provider<WalkthroughNavigator> navigatorProvider;

  public StepNinePresenter_Factory(
      MembersInjector<StepNinePresenter> stepNinePresenterMembersInjector,
      Provider<BleUtility> utilityProvider,
      Provider<BaseActivity> activityProvider,
      Provider<WalkthroughNavigator> navigatorProvider) {
    // These are assert-only checks; nulls pass through when assertions are disabled.
    assert stepNinePresenterMembersInjector != null;
    this.stepNinePresenterMembersInjector = stepNinePresenterMembersInjector;
    assert utilityProvider != null;
    this.utilityProvider = utilityProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public StepNinePresenter get() {
    // Order matches the StepNinePresenter constructor: utility, activity, navigator.
    return MembersInjectors.injectMembers(stepNinePresenterMembersInjector, new StepNinePresenter(utilityProvider.get(), activityProvider.get(), navigatorProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<StepNinePresenter> create(
      MembersInjector<StepNinePresenter> stepNinePresenterMembersInjector,
      Provider<BleUtility> utilityProvider,
      Provider<BaseActivity> activityProvider,
      Provider<WalkthroughNavigator> navigatorProvider) {
    return new StepNinePresenter_Factory(stepNinePresenterMembersInjector, utilityProvider, activityProvider, navigatorProvider);
  }
}
