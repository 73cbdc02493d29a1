/*
 * Creates step-seven presenters for dependency injection. On each get it draws the database,
 * navigator and fingerprint helper from their providers, constructs the presenter, and then runs
 * the members injector on it. Nothing is cached here, so every get yields a new presenter. The
 * asserts check the four constructor arguments for null only when assertions are enabled.
 */
package de.dalvezo.adevital.views.walkthrough.step_7;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.FingerprintHelper;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Provider;

public final class WalkthroughStepSevenPresenter_Factory implements Factory<WalkthroughStepSevenPresenter> {
  private final MembersInjector<WalkthroughStepSevenPresenter> walkthroughStepSevenPresenterMembersInjector;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<WalkthroughNavigator> navigatorProvider;
  private final Provider<FingerprintHelper> fingerprintHelperProvider;

  public WalkthroughStepSevenPresenter_Factory(MembersInjector<WalkthroughStepSevenPresenter> walkthroughStepSevenPresenterMembersInjector, Provider<DbImpl> dbApiProvider, Provider<WalkthroughNavigator> navigatorProvider, Provider<FingerprintHelper> fingerprintHelperProvider) {  
    assert walkthroughStepSevenPresenterMembersInjector != null;
    this.walkthroughStepSevenPresenterMembersInjector = walkthroughStepSevenPresenterMembersInjector;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert fingerprintHelperProvider != null;
    this.fingerprintHelperProvider = fingerprintHelperProvider;
  }

  @Override
  public WalkthroughStepSevenPresenter get() {  
    // Arguments follow the presenter constructor's order, database first, which differs from the
    // order in which the presenter declares its fields.
    return MembersInjectors.injectMembers(walkthroughStepSevenPresenterMembersInjector, new WalkthroughStepSevenPresenter(dbApiProvider.get(), navigatorProvider.get(), fingerprintHelperProvider.get()));
  }

  /**
   * Only forwards the four arguments to the constructor.
   */
  public static Factory<WalkthroughStepSevenPresenter> create(MembersInjector<WalkthroughStepSevenPresenter> walkthroughStepSevenPresenterMembersInjector, Provider<DbImpl> dbApiProvider, Provider<WalkthroughNavigator> navigatorProvider, Provider<FingerprintHelper> fingerprintHelperProvider) {  
    return new WalkthroughStepSevenPresenter_Factory(walkthroughStepSevenPresenterMembersInjector, dbApiProvider, navigatorProvider, fingerprintHelperProvider);
  }
}
