/*
 * Fills an AviStatesSlideShowActivity's injected fields. The base-activity fields come first,
 * through BaseActivity_MembersInjector helpers, and the navigator field comes last. The six
 * providers are stored once at construction, and each injectMembers call reads every one of them
 * again. injectNavigator sets only the navigator and can be used without the full injector.
 */
package de.dalvezo.adevital.views.main_screen.avi_states_slideshow;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

/**
 * The activity calls createActivityComponent().inject(this) in onCreate, which is expected to
 * reach injectMembers here.
 */
public final class AviStatesSlideShowActivity_MembersInjector implements MembersInjector<AviStatesSlideShowActivity> {
  private final Provider<BleUtility> utilityProvider;

  private final Provider<FragmentManager> fmProvider;

  private final Provider<RateAppInteractor> rateAppInteractorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<AviStatesNavigator> navigatorProvider;

  public AviStatesSlideShowActivity_MembersInjector(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<AviStatesNavigator> navigatorProvider) {
    // Asserts only run with assertions enabled; without them a null provider fails later, when
    // injectMembers calls it.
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

  public static MembersInjector<AviStatesSlideShowActivity> create(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<AviStatesNavigator> navigatorProvider) {
    return new AviStatesSlideShowActivity_MembersInjector(
        utilityProvider,
        fmProvider,
        rateAppInteractorProvider,
        soundManagerProvider,
        dbProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(AviStatesSlideShowActivity instance) {
    // A null instance is rejected explicitly so the failure message names the cause instead of
    // failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, then the navigator, so all of BaseActivity's
    // injected members are set before the subclass field.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    // The navigator is taken from the provider on every injection, so a recreated activity
    // receives whatever instance the provider hands out then.
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Sets only the navigator, leaving the base-class fields untouched.
   */
  public static void injectNavigator(
      AviStatesSlideShowActivity instance, Provider<AviStatesNavigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
