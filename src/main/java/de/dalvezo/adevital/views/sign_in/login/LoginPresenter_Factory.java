/*
 * Creates LoginPresenter instances. Each get call asks all six providers for values and passes
 * them to the constructor in declaration order. It then runs the members injector on the new
 * presenter and returns it. The providers and the injector are fixed at construction, so every
 * presenter draws its dependencies from the same sources, while nothing is cached between calls.
 */
package de.dalvezo.adevital.views.sign_in.login;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.views.sign_in.SignInNavigator;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Applied after construction, for any fields the presenter receives by field or method
   * injection.
   */
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<SignInNavigator> navigatorProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<BaseFragment> fragmentProvider;

  private final Provider<IAdeAPI> apiProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<AdeLogger> loggerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<SignInNavigator> navigatorProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<BaseFragment> fragmentProvider,
      Provider<IAdeAPI> apiProvider,
      Provider<DbImpl> dbProvider,
      Provider<AdeLogger> loggerProvider) {
    // Each null check is a Java assert and only fires when assertions are enabled.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LoginPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it was given, after the injector
    // has run on it.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            navigatorProvider.get(),
            fragmentManagerProvider.get(),
            fragmentProvider.get(),
            apiProvider.get(),
            dbProvider.get(),
            loggerProvider.get()));
  }

  /**
   * Static counterpart of the constructor, typed as Factory so callers depend only on the
   * interface.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<SignInNavigator> navigatorProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<BaseFragment> fragmentProvider,
      Provider<IAdeAPI> apiProvider,
      Provider<DbImpl> dbProvider,
      Provider<AdeLogger> loggerProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector,
        navigatorProvider,
        fragmentManagerProvider,
        fragmentProvider,
        apiProvider,
        dbProvider,
        loggerProvider);
  }
}
