/*
 * Fills the activity's injected fields from providers. Fields inherited from BaseActivity and
 * BleAwareActivity are set through those classes' static helpers first, then the activity's own
 * presenter, db and analytics fields. Each field gets its own provider.get() call: dbProvider is
 * read twice (base field and own field), and utilityProvider twice. Whether those reads return the
 * same instance depends on the provider's scope. The static injectX methods each set a single
 * field, following the same pattern as the base-class helpers.
 */
package de.dalvezo.adevital.views.main_screen;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleDialogsHelper;
import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.base.BleAwareActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class MainScreenActivity_MembersInjector implements MembersInjector<MainScreenActivity> {  
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<BleDialogsHelper> dialogsHelperProvider;
  private final Provider<MainScreenPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public MainScreenActivity_MembersInjector(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<BleDialogsHelper> dialogsHelperProvider, Provider<MainScreenPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {  
    // These asserts run only when assertions are enabled; without them a null provider fails
    // later, in injectMembers.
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
    assert dialogsHelperProvider != null;
    this.dialogsHelperProvider = dialogsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MainScreenActivity> create(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<BleDialogsHelper> dialogsHelperProvider, Provider<MainScreenPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {  
      return new MainScreenActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, dialogsHelperProvider, presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MainScreenActivity instance) {  
    // Unlike the asserts, this check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, BaseActivity then BleAwareActivity, and the activity's own
    // fields last.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    BleAwareActivity_MembersInjector.injectDialogsHelper(instance, dialogsHelperProvider);
    // BleUtility is set both in the BaseActivity field (above) and in the BleAwareActivity field,
    // each through a separate get().
    BleAwareActivity_MembersInjector.injectUtility(instance, utilityProvider);
    // MainScreenActivity.onCreate relies on this field being set before it calls
    // presenter.takeView.
    instance.presenter = presenterProvider.get();
    instance.db = dbProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only the presenter field, through one provider.get() call.
   */
  public static void injectPresenter(MainScreenActivity instance, Provider<MainScreenPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectDb(MainScreenActivity instance, Provider<DbImpl> dbProvider) {  
    instance.db = dbProvider.get();
  }

  public static void injectAnalytics(MainScreenActivity instance, Provider<Analytics> analyticsProvider) {  
    instance.analytics = analyticsProvider.get();
  }
}
