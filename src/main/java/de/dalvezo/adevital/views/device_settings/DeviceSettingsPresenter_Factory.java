/*
 * Dagger factory that builds a DeviceSettingsPresenter. It keeps one provider per constructor
 * dependency plus a members injector. get pulls a value from each provider, calls the presenter's
 * constructor with them, then passes the instance through the members injector before returning
 * it. create is the static entry point wrapping the constructor.
 */
package de.dalvezo.adevital.views.device_settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.corelib.DeviceCommunication;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class DeviceSettingsPresenter_Factory implements dagger.internal.Factory<DeviceSettingsPresenter> {
  private final MembersInjector<DeviceSettingsPresenter> deviceSettingsPresenterMembersInjector;
  private final Provider<DbImpl> dbProvider;
  private final Provider<ValueFormatter> formatterProvider;
  private final Provider<DeviceCommunication> communicationProvider;
  private final Provider<BaseActivity> activityProvider;

  public DeviceSettingsPresenter_Factory(
      MembersInjector<DeviceSettingsPresenter> deviceSettingsPresenterMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<ValueFormatter> formatterProvider,
      Provider<DeviceCommunication> communicationProvider,
      Provider<BaseActivity> activityProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and throws only once get calls it.
    assert deviceSettingsPresenterMembersInjector != null;
    this.deviceSettingsPresenterMembersInjector = deviceSettingsPresenterMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert communicationProvider != null;
    this.communicationProvider = communicationProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public DeviceSettingsPresenter get() {  
    // Each call builds a new presenter; whether dependencies are shared depends on what each
    // provider returns. The argument order must match the constructor: db, formatter,
    // communication, activity.
    return MembersInjectors.injectMembers(deviceSettingsPresenterMembersInjector, new DeviceSettingsPresenter(dbProvider.get(), formatterProvider.get(), communicationProvider.get(), activityProvider.get()));
  }

  public static Factory<DeviceSettingsPresenter> create(MembersInjector<DeviceSettingsPresenter> deviceSettingsPresenterMembersInjector, Provider<DbImpl> dbProvider, Provider<ValueFormatter> formatterProvider, Provider<DeviceCommunication> communicationProvider, Provider<BaseActivity> activityProvider) {  
    return new DeviceSettingsPresenter_Factory(deviceSettingsPresenterMembersInjector, dbProvider, formatterProvider, communicationProvider, activityProvider);
  }
}
