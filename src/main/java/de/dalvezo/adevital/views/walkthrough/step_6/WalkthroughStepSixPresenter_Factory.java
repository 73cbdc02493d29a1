/*
 * Builds the step-six presenter for dependency injection. get pulls one value from each of five
 * providers, passes them to the constructor, and then lets the members injector fill any injected
 * fields. Each get call creates a new presenter and asks every provider again, so any sharing of
 * dependencies depends on how those providers are scoped. The asserts catch null arguments only
 * when assertions are enabled; otherwise a null provider surfaces as a NullPointerException on the
 * first get.
 */
package de.dalvezo.adevital.views.walkthrough.step_6;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.FingerprintHelper;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Provider;

public final class WalkthroughStepSixPresenter_Factory implements Factory<WalkthroughStepSixPresenter> {
  /**
   * Applied after construction, so any field injection on the presenter runs once the constructor
   * has assigned its final fields.
   */
  private final MembersInjector<WalkthroughStepSixPresenter> walkthroughStepSixPresenterMembersInjector;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<WalkthroughNavigator> navigatorProvider;
  private final Provider<UserSource> userSourceProvider;
  private final Provider<FingerprintHelper> fingerprintHelperProvider;
  private final Provider<Analytics> analyticsProvider;

  public WalkthroughStepSixPresenter_Factory(MembersInjector<WalkthroughStepSixPresenter> walkthroughStepSixPresenterMembersInjector, Provider<DbImpl> dbApiProvider, Provider<WalkthroughNavigator> navigatorProvider, Provider<UserSource> userSourceProvider, Provider<FingerprintHelper> fingerprintHelperProvider, Provider<Analytics> analyticsProvider) {  
    assert walkthroughStepSixPresenterMembersInjector != null;
    this.walkthroughStepSixPresenterMembersInjector = walkthroughStepSixPresenterMembersInjector;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert userSourceProvider != null;
    this.userSourceProvider = userSourceProvider;
    assert fingerprintHelperProvider != null;
    this.fingerprintHelperProvider = fingerprintHelperProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WalkthroughStepSixPresenter get() {  
    // Java evaluates the arguments left to right, so the providers are asked in this order:
    // database, navigator, user source, fingerprint helper, analytics.
    // MembersInjectors.injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(walkthroughStepSixPresenterMembersInjector, new WalkthroughStepSixPresenter(dbApiProvider.get(), navigatorProvider.get(), userSourceProvider.get(), fingerprintHelperProvider.get(), analyticsProvider.get()));
  }

  /**
   * Forwards all six arguments unchanged to the constructor.
   */
  public static Factory<WalkthroughStepSixPresenter> create(MembersInjector<WalkthroughStepSixPresenter> walkthroughStepSixPresenterMembersInjector, Provider<DbImpl> dbApiProvider, Provider<WalkthroughNavigator> navigatorProvider, Provider<UserSource> userSourceProvider, Provider<FingerprintHelper> fingerprintHelperProvider, Provider<Analytics> analyticsProvider) {  
    return new WalkthroughStepSixPresenter_Factory(walkthroughStepSixPresenterMembersInjector, dbApiProvider, navigatorProvider, userSourceProvider, fingerprintHelperProvider, analyticsProvider);
  }
}
