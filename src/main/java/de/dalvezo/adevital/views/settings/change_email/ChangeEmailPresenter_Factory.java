/*
 * Builds ChangeEmailPresenter for the dependency graph. It keeps a MembersInjector plus one
 * Provider per constructor argument. Each get resolves the five providers and passes the results
 * to the constructor in parameter order. It then runs the members injector on the new object
 * before returning it. create is a static shorthand for the constructor.
 */
package de.dalvezo.adevital.views.settings.change_email;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class ChangeEmailPresenter_Factory implements Factory<ChangeEmailPresenter> {
  private final MembersInjector<ChangeEmailPresenter> changeEmailPresenterMembersInjector;
  private final Provider<DbImpl> dbProvider;
  private final Provider<IAdeAPI> apiProvider;
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<BaseActivity> activityProvider;
  private final Provider<AdeLogger> loggerProvider;

  public ChangeEmailPresenter_Factory(MembersInjector<ChangeEmailPresenter> changeEmailPresenterMembersInjector, Provider<DbImpl> dbProvider, Provider<IAdeAPI> apiProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<BaseActivity> activityProvider, Provider<AdeLogger> loggerProvider) {  
    // These asserts check only when Java assertions are enabled; otherwise null arguments are
    // stored unchanged.
    assert changeEmailPresenterMembersInjector != null;
    this.changeEmailPresenterMembersInjector = changeEmailPresenterMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChangeEmailPresenter get() {  
    // The constructor runs first and member injection second. Each call builds a new presenter,
    // since nothing is cached here.
    return MembersInjectors.injectMembers(changeEmailPresenterMembersInjector, new ChangeEmailPresenter(dbProvider.get(), apiProvider.get(), fragmentManagerProvider.get(), activityProvider.get(), loggerProvider.get()));
  }

  public static Factory<ChangeEmailPresenter> create(MembersInjector<ChangeEmailPresenter> changeEmailPresenterMembersInjector, Provider<DbImpl> dbProvider, Provider<IAdeAPI> apiProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<BaseActivity> activityProvider, Provider<AdeLogger> loggerProvider) {  
    return new ChangeEmailPresenter_Factory(changeEmailPresenterMembersInjector, dbProvider, apiProvider, fragmentManagerProvider, activityProvider, loggerProvider);
  }

}
