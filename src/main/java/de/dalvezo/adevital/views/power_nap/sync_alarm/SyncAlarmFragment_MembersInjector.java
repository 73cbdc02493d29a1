/*
 * Fills the presenter field of a SyncAlarmFragment from a Provider. injectMembers rejects a null
 * fragment with a NullPointerException, while the static injectPresenter sets the field without
 * that check.
 */
package de.dalvezo.adevital.views.power_nap.sync_alarm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncAlarmFragment_MembersInjector implements MembersInjector<SyncAlarmFragment> {
  private final Provider<SyncAlarmPresenter> presenterProvider;

  public SyncAlarmFragment_MembersInjector(Provider<SyncAlarmPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SyncAlarmFragment> create(Provider<SyncAlarmPresenter> presenterProvider) {  
      return new SyncAlarmFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SyncAlarmFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes its own get() call, so presenter sharing depends on how the provider is
    // scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SyncAlarmFragment instance, Provider<SyncAlarmPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
