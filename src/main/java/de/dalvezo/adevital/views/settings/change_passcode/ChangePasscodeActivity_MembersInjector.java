/*
 * Fills the injectable fields of ChangePasscodeActivity from six providers held by the injector.
 * The constructor or create stores the providers, and injectMembers hands five of them to the
 * static helpers of BaseActivity_MembersInjector before setting the navigator field directly. One
 * injector can serve many activities because it keeps only providers, not values. injectNavigator
 * performs just the navigator assignment, for callers that fill the base fields some other way.
 */
package de.dalvezo.adevital.views.settings.change_passcode;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class ChangePasscodeActivity_MembersInjector
    implements MembersInjector<ChangePasscodeActivity> {
  private final Provider<BleUtility> utilityProvider;

  private final Provider<FragmentManager> fmProvider;

  private final Provider<RateAppInteractor> rateAppInteractorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<ChangePasscodeNavigator> navigatorProvider;

  public ChangePasscodeActivity_MembersInjector(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<ChangePasscodeNavigator> navigatorProvider) {
    // Null providers are rejected here only when Java assertions are enabled.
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
   * Static form of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ChangePasscodeActivity> create(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<ChangePasscodeNavigator> navigatorProvider) {
    return new ChangePasscodeActivity_MembersInjector(
        utilityProvider,
        fmProvider,
        rateAppInteractorProvider,
        soundManagerProvider,
        dbProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(ChangePasscodeActivity instance) {
    // A null target fails immediately with a descriptive message instead of deep inside one of the
    // base helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helpers take providers rather than values and assign the fields declared above this
    // activity in its hierarchy.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    // The navigator comes from calling the provider's get on every injection.
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Sets only the navigator and leaves the base fields untouched.
   */
  public static void injectNavigator(
      ChangePasscodeActivity instance, Provider<ChangePasscodeNavigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
