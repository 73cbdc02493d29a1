/*
 * Fills PowerNapActivity's injectable fields: first the five inherited from BaseActivity, set
 * through BaseActivity_MembersInjector's helpers, then the activity's own navigator. Values are
 * pulled from the providers only when injectMembers runs, so sharing between activities follows
 * the providers given to create().
 */
package de.dalvezo.adevital.views.power_nap;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class PowerNapActivity_MembersInjector implements MembersInjector<PowerNapActivity> {
  private final Provider<BleUtility> utilityProvider;

  private final Provider<FragmentManager> fmProvider;

  private final Provider<RateAppInteractor> rateAppInteractorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<PowerNapNavigator> navigatorProvider;

  /**
   * Keeps the six providers without calling them; all the work happens in injectMembers.
   */
  public PowerNapActivity_MembersInjector(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<PowerNapNavigator> navigatorProvider) {  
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
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Builds the injector from the six providers, passed in the same order as the constructor takes
   * them.
   */
  public static MembersInjector<PowerNapActivity> create(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<PowerNapNavigator> navigatorProvider) {  
      return new PowerNapActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PowerNapActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    // PowerNapActivity.onCreate injects before calling maybeNavigateToFirstScreen, which uses this
    // navigator to show the first step. Without this assignment that call would hit a null field.
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Sets only navigator, leaves the inherited fields untouched, and skips the null check made in
   * injectMembers.
   */
  public static void injectNavigator(PowerNapActivity instance, Provider<PowerNapNavigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
