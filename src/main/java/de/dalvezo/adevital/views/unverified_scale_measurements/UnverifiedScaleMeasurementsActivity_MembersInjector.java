/*
 * Fills every injected field of the unverified-measurement activity: the five fields declared by
 * BaseActivity through that class's injector helpers, then this class's presenter. Each provider
 * is asked once per injection, so the activity receives whatever instance the provider returns at
 * that moment.
 */
package de.dalvezo.adevital.views.unverified_scale_measurements;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class UnverifiedScaleMeasurementsActivity_MembersInjector implements MembersInjector<UnverifiedScaleMeasurementsActivity> {
  private final Provider<BleUtility> utilityProvider;

  private final Provider<FragmentManager> fmProvider;

  private final Provider<RateAppInteractor> rateAppInteractorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<UnverifiedScaleMeasurementsPresenter> presenterProvider;

  /**
   * The asserts apply only when assertions are enabled; otherwise a null provider is kept and
   * fails at the first injection.
   */
  public UnverifiedScaleMeasurementsActivity_MembersInjector(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<UnverifiedScaleMeasurementsPresenter> presenterProvider) {  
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
   * Static entry point equal to calling the constructor with the same six providers.
   */
  public static MembersInjector<UnverifiedScaleMeasurementsActivity> create(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<UnverifiedScaleMeasurementsPresenter> presenterProvider) {  
      return new UnverifiedScaleMeasurementsActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UnverifiedScaleMeasurementsActivity instance) {  
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set through BaseActivity's injector helpers rather than directly, in
    // the order of this constructor's parameters.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    // The presenter gets no view here; it receives one later, when the activity calls takeView in
    // onCreate.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets just the presenter, without the null check injectMembers performs.
   */
  public static void injectPresenter(UnverifiedScaleMeasurementsActivity instance, Provider<UnverifiedScaleMeasurementsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
