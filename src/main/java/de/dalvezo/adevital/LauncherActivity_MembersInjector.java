/*
 * Dagger members injector for LauncherActivity. It holds one provider for each of five fields that
 * BaseActivity_MembersInjector sets: utility, fragment manager, rate-app interactor, sound manager
 * and database. injectMembers hands each provider to that injector's static helper in a fixed
 * order. Nothing is set on LauncherActivity's own members.
 */
package de.dalvezo.adevital;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;

  public LauncherActivity_MembersInjector(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored
    // unchecked.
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
  }

  /**
   * Equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<LauncherActivity> create(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider) {
    return new LauncherActivity_MembersInjector(
        utilityProvider,
        fmProvider,
        rateAppInteractorProvider,
        soundManagerProvider,
        dbProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // A null activity fails right away with a clear message instead of inside one of the helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are declared on BaseActivity, so its injector's helpers set them on the instance.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
  }
}
