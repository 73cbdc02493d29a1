/*
 * Builds a recovery presenter on each get() from the API and logger providers, then passes the new
 * instance through the members injector before returning it.
 */
package de.dalvezo.adevital.views.sign_in.recover_password;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class RecoverPasswordPresenter_Factory implements Factory<RecoverPasswordPresenter> {
  private final MembersInjector<RecoverPasswordPresenter> recoverPasswordPresenterMembersInjector;

  private final Provider<IAdeAPI> apiProvider;

  private final Provider<AdeLogger> loggerProvider;

  public RecoverPasswordPresenter_Factory(MembersInjector<RecoverPasswordPresenter> recoverPasswordPresenterMembersInjector, Provider<IAdeAPI> apiProvider, Provider<AdeLogger> loggerProvider) {  
    // These asserts only run with assertions enabled; without them a null argument is stored and
    // fails on first use.
    assert recoverPasswordPresenterMembersInjector != null;
    this.recoverPasswordPresenterMembersInjector = recoverPasswordPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RecoverPasswordPresenter get() {  
    // Both providers are queried on every call, so each get() yields a distinct presenter.
    return MembersInjectors.injectMembers(recoverPasswordPresenterMembersInjector, new RecoverPasswordPresenter(apiProvider.get(), loggerProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<RecoverPasswordPresenter> create(MembersInjector<RecoverPasswordPresenter> recoverPasswordPresenterMembersInjector, Provider<IAdeAPI> apiProvider, Provider<AdeLogger> loggerProvider) {  
      return new RecoverPasswordPresenter_Factory(recoverPasswordPresenterMembersInjector, apiProvider, loggerProvider);
  }
}
