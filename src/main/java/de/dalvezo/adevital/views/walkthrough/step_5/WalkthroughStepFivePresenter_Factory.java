/*
 * Dagger-style factory that builds a step-five presenter from providers of the database access,
 * navigator and value formatter, then runs the member injector on it. Each get constructs a new
 * presenter.
 */
package de.dalvezo.adevital.views.walkthrough.step_5;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.walkthrough.WalkthroughNavigator;

import javax.inject.Provider;

public final class WalkthroughStepFivePresenter_Factory implements Factory<WalkthroughStepFivePresenter> {
  private final MembersInjector<WalkthroughStepFivePresenter> walkthroughStepFivePresenterMembersInjector;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<WalkthroughNavigator> navigatorProvider;
  private final Provider<ValueFormatter> formatterProvider;

  public WalkthroughStepFivePresenter_Factory(MembersInjector<WalkthroughStepFivePresenter> walkthroughStepFivePresenterMembersInjector, Provider<DbImpl> dbApiProvider, Provider<WalkthroughNavigator> navigatorProvider, Provider<ValueFormatter> formatterProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise null providers are
    // accepted here and fail later in get.
    assert walkthroughStepFivePresenterMembersInjector != null;
    this.walkthroughStepFivePresenterMembersInjector = walkthroughStepFivePresenterMembersInjector;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public WalkthroughStepFivePresenter get() {  
    // Asks each provider for a value at the moment of the call, builds the presenter with them,
    // then lets the member injector fill any injected fields before returning it.
    return MembersInjectors.injectMembers(walkthroughStepFivePresenterMembersInjector, new WalkthroughStepFivePresenter(dbApiProvider.get(), navigatorProvider.get(), formatterProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor.
   */
  public static Factory<WalkthroughStepFivePresenter> create(MembersInjector<WalkthroughStepFivePresenter> walkthroughStepFivePresenterMembersInjector, Provider<DbImpl> dbApiProvider, Provider<WalkthroughNavigator> navigatorProvider, Provider<ValueFormatter> formatterProvider) {  
      return new WalkthroughStepFivePresenter_Factory(walkthroughStepFivePresenterMembersInjector, dbApiProvider, navigatorProvider, formatterProvider);
  }
}
