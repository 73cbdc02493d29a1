/*
 * Dagger members injector that fills the injected fields of a HeartRateManualActivity. It holds
 * one provider per dependency and passes the five base-activity dependencies to the static helpers
 * of BaseActivity_MembersInjector. It then sets the presenter field itself. The constructor and
 * create take the providers in the same order, and each injectMembers call invokes get on every
 * provider once.
 */
package de.dalvezo.adevital.views.manual.heart_rate;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class HeartRateManualActivity_MembersInjector
    implements MembersInjector<HeartRateManualActivity> {
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<HeartRateManualPresenter> presenterProvider;

  public HeartRateManualActivity_MembersInjector(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<HeartRateManualPresenter> presenterProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails only when injectMembers calls it.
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

  public static MembersInjector<HeartRateManualActivity> create(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<HeartRateManualPresenter> presenterProvider) {
    return new HeartRateManualActivity_MembersInjector(
        utilityProvider,
        fmProvider,
        rateAppInteractorProvider,
        soundManagerProvider,
        dbProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(HeartRateManualActivity instance) {
    // Null is rejected before any field is touched, so a failure never leaves the activity partly
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass's presenter, following supertype-to-subtype
    // injection order.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static helper that sets only the presenter field, for use by another injector.
   */
  public static void injectPresenter(
      HeartRateManualActivity instance, Provider<HeartRateManualPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
