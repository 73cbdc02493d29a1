/*
 * Fills a weight-entry activity's injected fields from six providers. The five members inherited
 * from the base activity are set through the base injector's static helpers, and then the
 * presenter is taken from its provider. create and the constructor only store the providers for
 * later injectMembers calls.
 */
package de.dalvezo.adevital.views.manual.weight;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class WeightManualActivity_MembersInjector implements MembersInjector<WeightManualActivity> {
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;
  /**
   * Provider for the one field this class declares; the other five feed base-class members.
   */
  private final Provider<WeightManualPresenter> presenterProvider;

  public WeightManualActivity_MembersInjector(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<WeightManualPresenter> presenterProvider) {  
    // These asserts check only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later, during injection.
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

  public static MembersInjector<WeightManualActivity> create(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<WeightManualPresenter> presenterProvider) {  
      return new WeightManualActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WeightManualActivity instance) {
    // A null instance is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first through the base injector, then this class's single
    // field.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);  
    instance.presenter = presenterProvider.get();
  }
  
  /**
   * Sets only the presenter, leaving every base-class field as it was.
   */
  public static void injectPresenter(WeightManualActivity instance, Provider<WeightManualPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
