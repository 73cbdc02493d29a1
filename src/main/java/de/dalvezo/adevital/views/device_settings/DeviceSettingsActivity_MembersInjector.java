/*
 * Fills a DeviceSettingsActivity's injected fields from six providers: five for fields handled by
 * BaseActivity_MembersInjector and one for the presenter, set directly. Each injectMembers call
 * asks every provider for a value once, so providers are resolved at injection time, not at
 * construction. After injectMembers returns, the presenter field is ready for takeView and init.
 */
package de.dalvezo.adevital.views.device_settings;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class DeviceSettingsActivity_MembersInjector implements MembersInjector<DeviceSettingsActivity> {
  private final Provider<BleUtility> utilityProvider;

  private final Provider<FragmentManager> fmProvider;

  private final Provider<RateAppInteractor> rateAppInteractorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<DeviceSettingsPresenter> presenterProvider;

  public DeviceSettingsActivity_MembersInjector(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<DeviceSettingsPresenter> presenterProvider) {  
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider fails later, at its first get.
    assert utilityProvider != null;
    this.utilityProvider = utilityProvider;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
    assert rateAppInteractorProvider != null;
    this.rateAppInteractorProvider = rateAppInteractorProvider;
    assert soundManagerProvider != null;
    this.soundManagerProvider = soundManagerProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same arguments and checks as the constructor.
   */
  public static MembersInjector<DeviceSettingsActivity> create(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<DeviceSettingsPresenter> presenterProvider) {  
      return new DeviceSettingsActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsActivity instance) {
    // Null is rejected up front so the failure names its cause instead of surfacing inside a
    // base-class injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, in this order, and then the presenter.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, for callers that inject fields one at a time; it does no null check
   * on instance.
   */
  public static void injectPresenter(DeviceSettingsActivity instance, Provider<DeviceSettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
