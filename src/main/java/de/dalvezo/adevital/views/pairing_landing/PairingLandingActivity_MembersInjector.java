/*
 * Fills the injectable fields of PairingLandingActivity: first the five fields inherited from
 * BaseActivity, through BaseActivity_MembersInjector's helpers, then its own analytics field. Each
 * value is taken from its provider at the moment injectMembers runs, so whether instances are
 * shared depends only on the providers passed to create().
 */
package de.dalvezo.adevital.views.pairing_landing;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class PairingLandingActivity_MembersInjector implements MembersInjector<PairingLandingActivity> {
  private final Provider<BleUtility> utilityProvider;

  private final Provider<FragmentManager> fmProvider;

  private final Provider<RateAppInteractor> rateAppInteractorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the six providers. None is called until injectMembers, so construction does no
   * dependency work.
   */
  public PairingLandingActivity_MembersInjector(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<Analytics> analyticsProvider) {  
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
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PairingLandingActivity> create(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<Analytics> analyticsProvider) {  
      return new PairingLandingActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PairingLandingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    // The activity reads this field in onCreate and onDestroy, so it must be set before onCreate
    // reaches analytics.enter.
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only analytics and leaves the inherited fields as they are; unlike injectMembers, it does
   * not check the instance first.
   */
  public static void injectAnalytics(PairingLandingActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
