/*
 * Injects a BpmManualActivity. The five dependencies shared with BaseActivity go through
 * BaseActivity_MembersInjector exactly as they do for BaseManualActivity, and then the presenter
 * field is filled from its own provider. The constructor holds the six providers, and create is a
 * static shortcut for it. injectMembers must run before the activity uses presenter.
 */
package de.dalvezo.adevital.views.manual.bpm;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class BpmManualActivity_MembersInjector implements MembersInjector<BpmManualActivity> {
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<BpmManualPresenter> presenterProvider;

  public BpmManualActivity_MembersInjector(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<BpmManualPresenter> presenterProvider) {
    // The asserts check for null only when Java assertions are enabled. Without them, a null
    // provider is kept and fails on its first get.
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

  public static MembersInjector<BpmManualActivity> create(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<BpmManualPresenter> presenterProvider) {
    return new BpmManualActivity_MembersInjector(
        utilityProvider,
        fmProvider,
        rateAppInteractorProvider,
        soundManagerProvider,
        dbProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(BpmManualActivity instance) {
    // A null activity is refused with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set first, then the presenter. The presenter is fetched with get() at
    // injection time, so the field holds the instance returned at that moment.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the five base fields untouched. It calls get() on the
   * provider each time it runs.
   */
  public static void injectPresenter(
      BpmManualActivity instance, Provider<BpmManualPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
