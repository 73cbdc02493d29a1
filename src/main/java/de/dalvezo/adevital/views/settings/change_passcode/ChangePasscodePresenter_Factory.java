/*
 * Produces ChangePasscodePresenter instances. get builds a presenter from the database, navigator
 * and activity providers, then runs the members injector over it before returning it. Construction
 * and field injection are therefore two separate stages, constructor arguments first and
 * injectable fields afterwards.
 */
package de.dalvezo.adevital.views.settings.change_passcode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class ChangePasscodePresenter_Factory implements Factory<ChangePasscodePresenter> {
  /**
   * Applied after construction to fill any injectable fields of the new presenter.
   */
  private final MembersInjector<ChangePasscodePresenter> changePasscodePresenterMembersInjector;

  private final Provider<DbImpl> dbApiProvider;

  private final Provider<ChangePasscodeNavigator> navigatorProvider;

  private final Provider<BaseActivity> activityProvider;

  public ChangePasscodePresenter_Factory(
      MembersInjector<ChangePasscodePresenter> changePasscodePresenterMembersInjector,
      Provider<DbImpl> dbApiProvider,
      Provider<ChangePasscodeNavigator> navigatorProvider,
      Provider<BaseActivity> activityProvider) {
    // Each argument must be non-null; this is checked only when Java assertions are enabled.
    assert changePasscodePresenterMembersInjector != null;
    this.changePasscodePresenterMembersInjector = changePasscodePresenterMembersInjector;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChangePasscodePresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        changePasscodePresenterMembersInjector,
        new ChangePasscodePresenter(
            dbApiProvider.get(), navigatorProvider.get(), activityProvider.get()));
  }

  /**
   * Static form of the constructor with the same argument order.
   */
  public static Factory<ChangePasscodePresenter> create(
      MembersInjector<ChangePasscodePresenter> changePasscodePresenterMembersInjector,
      Provider<DbImpl> dbApiProvider,
      Provider<ChangePasscodeNavigator> navigatorProvider,
      Provider<BaseActivity> activityProvider) {
    return new ChangePasscodePresenter_Factory(
        changePasscodePresenterMembersInjector, dbApiProvider, navigatorProvider, activityProvider);
  }
}
