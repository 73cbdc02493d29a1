/*
 * Builds a new PasscodeLockPresenter on each get() call. It pulls one value from each of the four
 * providers, passes them to the constructor, and then runs the members injector on the finished
 * object. The static create method only wraps the constructor, so callers can hold the factory as
 * a Factory<PasscodeLockPresenter>.
 */
package de.dalvezo.adevital.views.lock;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.FingerprintHelper;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class PasscodeLockPresenter_Factory implements Factory<PasscodeLockPresenter> {
  private final MembersInjector<PasscodeLockPresenter> passcodeLockPresenterMembersInjector;
  private final Provider<DbImpl> dbProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<BaseActivity> activityProvider;
  private final Provider<FingerprintHelper> fingerprintHelperProvider;

  public PasscodeLockPresenter_Factory(
      MembersInjector<PasscodeLockPresenter> passcodeLockPresenterMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<Resources> resourcesProvider,
      Provider<BaseActivity> activityProvider,
      Provider<FingerprintHelper> fingerprintHelperProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as it is and first fails inside get().
    assert passcodeLockPresenterMembersInjector != null;
    this.passcodeLockPresenterMembersInjector = passcodeLockPresenterMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fingerprintHelperProvider != null;
    this.fingerprintHelperProvider = fingerprintHelperProvider;
  }

  @Override
  public PasscodeLockPresenter get() {  
    // Arguments go in the constructor's parameter order. Members injection runs after
    // construction, so injected fields are not yet set while the PasscodeLockPresenter constructor
    // runs.
    return MembersInjectors.injectMembers(passcodeLockPresenterMembersInjector, new PasscodeLockPresenter(dbProvider.get(), resourcesProvider.get(), activityProvider.get(), fingerprintHelperProvider.get()));
  }

  public static Factory<PasscodeLockPresenter> create(
      MembersInjector<PasscodeLockPresenter> passcodeLockPresenterMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<Resources> resourcesProvider,
      Provider<BaseActivity> activityProvider,
      Provider<FingerprintHelper> fingerprintHelperProvider) {  
    return new PasscodeLockPresenter_Factory(passcodeLockPresenterMembersInjector, dbProvider, resourcesProvider, activityProvider, fingerprintHelperProvider);
  }
}
