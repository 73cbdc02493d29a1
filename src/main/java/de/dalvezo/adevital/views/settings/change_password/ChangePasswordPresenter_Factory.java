/*
 * Dagger factory that builds ChangePasswordPresenter: get resolves each of the five constructor
 * dependencies from its provider, constructs a new presenter, then runs the members injector on it
 * before returning it. create is a static shortcut to the constructor taking the same arguments.
 */
package de.dalvezo.adevital.views.settings.change_password;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  /**
   * Applied after construction, so anything it injects is set only once the constructor has run.
   */
  private final MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;
  private final Provider<DbImpl> dbProvider;
  private final Provider<IAdeAPI> apiProvider;
  private final Provider<BaseActivity> activityProvider;
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<AdeLogger> loggerProvider;

  /**
   * Providers are stored unresolved; the asserts reject nulls only when Java assertions are
   * enabled.
   */
  public ChangePasswordPresenter_Factory(MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector, Provider<DbImpl> dbProvider, Provider<IAdeAPI> apiProvider, Provider<BaseActivity> activityProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<AdeLogger> loggerProvider) {  
    assert changePasswordPresenterMembersInjector != null;
    this.changePasswordPresenterMembersInjector = changePasswordPresenterMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChangePasswordPresenter get() {  
    // Nothing is cached here: every call builds a fresh presenter with whatever each provider
    // returns at that moment, so any sharing must come from the scope of the provider wrapping
    // this factory.
    return MembersInjectors.injectMembers(changePasswordPresenterMembersInjector, new ChangePasswordPresenter(dbProvider.get(), apiProvider.get(), activityProvider.get(), fragmentManagerProvider.get(), loggerProvider.get()));
  }

  public static Factory<ChangePasswordPresenter> create(MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector, Provider<DbImpl> dbProvider, Provider<IAdeAPI> apiProvider, Provider<BaseActivity> activityProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<AdeLogger> loggerProvider) {  
      return new ChangePasswordPresenter_Factory(changePasswordPresenterMembersInjector, dbProvider, apiProvider, activityProvider, fragmentManagerProvider, loggerProvider);
  }
}
