/*
 * Holds nine providers and copies one value from each into a PairingActivity, through the static
 * helpers of its parent injectors and then by direct field writes. The utility and db providers
 * are each read twice, once for a parent field and once more. Each read is its own get() call, so
 * both fields get the same object only if that provider returns the same one.
 */
package de.dalvezo.adevital.views.pairing;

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

/**
 * Fills the fields of PairingActivity in order: the BaseActivity ones, then the BleAwareActivity
 * ones, then its own presenter, fragment manager wrapper, db and analytics.
 */
public final class PairingActivity_MembersInjector implements MembersInjector<PairingActivity> {  
  /**
   * Read for both the BaseActivity and the BleAwareActivity utility fields.
   */
  private final Provider<BleUtility> utilityProvider;
  /**
   * Supplies the plain fragment manager for BaseActivity.
   */
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  /**
   * Read for BaseActivity's db and again for PairingActivity's db field.
   */
  private final Provider<DbImpl> dbProvider;
  private final Provider<BleDialogsHelper> dialogsHelperProvider;
  /**
   * Supplies the wrapper type for PairingActivity's own fm field, separate from the plain fragment
   * manager above.
   */
  private final Provider<FragmentManagerWrapper> fmProvider2;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<PairingPresenter> presenterProvider;

  public PairingActivity_MembersInjector(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<BleDialogsHelper> dialogsHelperProvider, Provider<FragmentManagerWrapper> fmProvider2, Provider<Analytics> analyticsProvider, Provider<PairingPresenter> presenterProvider) {  
    // These checks run only with assertions enabled; otherwise a null provider fails only when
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
    assert dialogsHelperProvider != null;
    this.dialogsHelperProvider = dialogsHelperProvider;
    assert fmProvider2 != null;
    this.fmProvider2 = fmProvider2;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds an injector from the nine providers; it makes no other calls.
   */
  public static MembersInjector<PairingActivity> create(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<BleDialogsHelper> dialogsHelperProvider, Provider<FragmentManagerWrapper> fmProvider2, Provider<Analytics> analyticsProvider, Provider<PairingPresenter> presenterProvider) {  
      return new PairingActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, dialogsHelperProvider, fmProvider2, analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PairingActivity instance) {  
    // Null is refused at once with a NullPointerException that carries this message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are filled first, from BaseActivity down to BleAwareActivity, before the
    // activity's own.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    BleAwareActivity_MembersInjector.injectDialogsHelper(instance, dialogsHelperProvider);
    // The same provider is read a second time for BleAwareActivity's utility field.
    BleAwareActivity_MembersInjector.injectUtility(instance, utilityProvider);
    instance.presenter = presenterProvider.get();
    instance.fm = fmProvider2.get();
    // A second read of dbProvider, for this class's own db field.
    instance.db = dbProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * The static setters fill one field each and do not check the instance for null.
   */
  public static void injectPresenter(PairingActivity instance, Provider<PairingPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectFm(PairingActivity instance, Provider<FragmentManagerWrapper> fmProvider) {  
    instance.fm = fmProvider.get();
  }

  public static void injectDb(PairingActivity instance, Provider<DbImpl> dbProvider) {  
    instance.db = dbProvider.get();
  }

  public static void injectAnalytics(PairingActivity instance, Provider<Analytics> analyticsProvider) {  
    instance.analytics = analyticsProvider.get();
  }
}
