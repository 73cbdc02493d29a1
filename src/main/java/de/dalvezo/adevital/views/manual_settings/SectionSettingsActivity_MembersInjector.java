/*
 * Dagger members injector for SectionSettingsActivity. It fills the fields declared by the base
 * activity through the BaseActivity_MembersInjector helpers and then sets the activity's own
 * navigator field. The constructor and create only keep the providers; values are fetched on each
 * injectMembers call.
 */
package de.dalvezo.adevital.views.manual_settings;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class SectionSettingsActivity_MembersInjector implements MembersInjector<SectionSettingsActivity> {
  private final Provider<BleUtility> utilityProvider;

  private final Provider<FragmentManager> fmProvider;

  private final Provider<RateAppInteractor> rateAppInteractorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<SectionSettingsNavigator> navigatorProvider;

  public SectionSettingsActivity_MembersInjector(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<SectionSettingsNavigator> navigatorProvider) {  
    // These checks run only with Java assertions enabled, so a null provider can otherwise get
    // through until injection.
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

  public static MembersInjector<SectionSettingsActivity> create(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<SectionSettingsNavigator> navigatorProvider) {  
      return new SectionSettingsActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SectionSettingsActivity instance) {
    // A null instance is rejected explicitly, so injection never half-runs on a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected first, in the order of the base class helpers, and then
    // the subclass field. Each provider is asked at injection time, so every injected activity
    // gets whatever its provider returns then.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    // Assigns the field directly, so navigator must stay visible to this package.
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Lets another injector set only the navigator field without running the full injection.
   */
  public static void injectNavigator(SectionSettingsActivity instance, Provider<SectionSettingsNavigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
