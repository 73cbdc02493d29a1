/*
 * Builds SignUpPresenter instances for injection. get asks each of the five providers for a value
 * and passes them to the constructor in its parameter order. It then runs the members injector on
 * the new presenter before returning it. The constructor and create only store the providers, so
 * no value is requested until get is called, and each get builds a new presenter.
 */
package de.dalvezo.adevital.views.settings.sign_up;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;

  private final Provider<IAdeAPI> adeAPIProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<BaseFragment> fragmentProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<AdeLogger> loggerProvider;

  public SignUpPresenter_Factory(MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
      Provider<IAdeAPI> adeAPIProvider, Provider<DbImpl> dbProvider,
      Provider<BaseFragment> fragmentProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<AdeLogger> loggerProvider) {
    // Like the checks below, this runs only when assertions are enabled.
    assert signUpPresenterMembersInjector != null;
    this.signUpPresenterMembersInjector = signUpPresenterMembersInjector;
    assert adeAPIProvider != null;
    this.adeAPIProvider = adeAPIProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SignUpPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the new presenter and returns that
    // same instance, so field injection happens after construction.
    return MembersInjectors.injectMembers(signUpPresenterMembersInjector,
        new SignUpPresenter(adeAPIProvider.get(), dbProvider.get(), fragmentProvider.get(), fragmentManagerProvider.get(), loggerProvider.get()));
  }

  /**
   * Static entry point taking the same arguments as the constructor.
   */
  public static Factory<SignUpPresenter> create(
      MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
      Provider<IAdeAPI> adeAPIProvider, Provider<DbImpl> dbProvider,
      Provider<BaseFragment> fragmentProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<AdeLogger> loggerProvider) {  
    return new SignUpPresenter_Factory(
        signUpPresenterMembersInjector,
        adeAPIProvider,
        dbProvider,
        fragmentProvider,
        fragmentManagerProvider,
        loggerProvider);
  }
}
