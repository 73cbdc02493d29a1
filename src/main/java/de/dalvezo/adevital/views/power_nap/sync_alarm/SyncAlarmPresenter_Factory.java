/*
 * Builds SyncAlarmPresenter instances for injection. It keeps a members injector plus providers
 * for the navigator and the database. Each get() creates a new presenter from those providers,
 * navigator first as the constructor expects, then runs member injection on it.
 */
package de.dalvezo.adevital.views.power_nap.sync_alarm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.power_nap.PowerNapNavigator;

import javax.inject.Provider;

public final class SyncAlarmPresenter_Factory implements Factory<SyncAlarmPresenter> {
  private final MembersInjector<SyncAlarmPresenter> syncAlarmPresenterMembersInjector;
  private final Provider<PowerNapNavigator> navigatorProvider;
  private final Provider<DbImpl> dbProvider;

  public SyncAlarmPresenter_Factory(
      MembersInjector<SyncAlarmPresenter> syncAlarmPresenterMembersInjector,
      Provider<PowerNapNavigator> navigatorProvider, Provider<DbImpl> dbProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails later, inside get().
    assert syncAlarmPresenterMembersInjector != null;
    this.syncAlarmPresenterMembersInjector = syncAlarmPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public SyncAlarmPresenter get() {  
    return MembersInjectors.injectMembers(
        syncAlarmPresenterMembersInjector,
        new SyncAlarmPresenter(navigatorProvider.get(), dbProvider.get()));
  }

  /**
   * Static entry point that builds the same factory as the constructor, typed as a Factory.
   */
  public static Factory<SyncAlarmPresenter> create(
      MembersInjector<SyncAlarmPresenter> syncAlarmPresenterMembersInjector,
      Provider<PowerNapNavigator> navigatorProvider, Provider<DbImpl> dbProvider) {  
    return new SyncAlarmPresenter_Factory(
        syncAlarmPresenterMembersInjector, navigatorProvider, dbProvider);
  }
}
