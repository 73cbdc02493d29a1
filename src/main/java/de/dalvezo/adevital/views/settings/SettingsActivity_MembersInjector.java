/*
 * Dagger members injector for SettingsActivity, holding one provider per injected field. Five
 * providers serve fields declared on BaseActivity; two serve SettingsActivity's own navigator and
 * analytics. injectMembers rejects a null instance. It then fills the base-class fields through
 * BaseActivity_MembersInjector's static helpers, and finally calls get() on each of the two local
 * providers. Whether get() returns a shared instance depends on how the provider is bound. The two
 * static inject methods each set one field from one provider, in the same way as the base helpers
 * used here.
 */
package de.dalvezo.adevital.views.settings;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<BleUtility> utilityProvider;

  private final Provider<FragmentManager> fmProvider;

  private final Provider<RateAppInteractor> rateAppInteractorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<SettingsNavigator> navigatorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The null checks rely on assert, which runs only when assertions are enabled. Without them a
   * null provider is stored as is, and for navigator or analytics it causes a NullPointerException
   * inside injectMembers.
   */
  public SettingsActivity_MembersInjector(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<SettingsNavigator> navigatorProvider, Provider<Analytics> analyticsProvider) {  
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
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and forwards them.
   */
  public static MembersInjector<SettingsActivity> create(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<SettingsNavigator> navigatorProvider, Provider<Analytics> analyticsProvider) {  
      return new SettingsActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, navigatorProvider, analyticsProvider);
  }


  @Override
  public void injectMembers(SettingsActivity instance) {
    // Fails at once on a null instance, with a message naming the cause, before any helper touches
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass's own, each helper receiving the provider
    // rather than a value.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    instance.navigator = navigatorProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectNavigator(SettingsActivity instance, Provider<SettingsNavigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectAnalytics(SettingsActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
