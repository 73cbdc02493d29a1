/*
 * Builds a WalkthroughStepOnePresenter for Dagger. The constructor keeps a members injector and
 * two providers. get() draws a DbImpl and a WalkthroughNavigator, passes them to the presenter's
 * constructor in that order, and runs the members injector on the new object before returning it.
 * create is a static shortcut for the constructor.
 */
package de.dalvezo.adevital.views.walkthrough.step_1;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Provider;

public final class WalkthroughStepOnePresenter_Factory implements Factory<WalkthroughStepOnePresenter> {
  private final MembersInjector<WalkthroughStepOnePresenter> walkthroughStepOnePresenterMembersInjector;

  private final Provider<DbImpl> dbProvider;

  private final Provider<WalkthroughNavigator> navigatorProvider;

  public WalkthroughStepOnePresenter_Factory(
      MembersInjector<WalkthroughStepOnePresenter> walkthroughStepOnePresenterMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<WalkthroughNavigator> navigatorProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as given.
    assert walkthroughStepOnePresenterMembersInjector != null;
    this.walkthroughStepOnePresenterMembersInjector = walkthroughStepOnePresenterMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public WalkthroughStepOnePresenter get() {
    // Each call makes a new presenter and asks both providers again; whether they hand back shared
    // objects depends on their own bindings.
    return MembersInjectors.injectMembers(walkthroughStepOnePresenterMembersInjector, new WalkthroughStepOnePresenter(dbProvider.get(), navigatorProvider.get()));
  }

  public static Factory<WalkthroughStepOnePresenter> create(
      MembersInjector<WalkthroughStepOnePresenter> walkthroughStepOnePresenterMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<WalkthroughNavigator> navigatorProvider) {
    return new WalkthroughStepOnePresenter_Factory(walkthroughStepOnePresenterMembersInjector, dbProvider, navigatorProvider);
  }
}
