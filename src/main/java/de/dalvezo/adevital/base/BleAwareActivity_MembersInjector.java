/*
 * Dagger members injector for BleAwareActivity, which declares its own utility field, hiding the
 * one in BaseActivity, plus a dialogsHelper field. injectMembers therefore writes utility twice:
 * once through the subclass type and once through a cast to BaseActivity, each with a separate get
 * from the same provider. The other BaseActivity fields are also filled through that cast. The
 * constructor asserts that all six providers are non-null when assertions are enabled, and a null
 * instance is rejected with a NullPointerException.
 */
package de.dalvezo.adevital.base;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleDialogsHelper;
import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class BleAwareActivity_MembersInjector
    implements MembersInjector<BleAwareActivity> {
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<BleDialogsHelper> dialogsHelperProvider;

  public BleAwareActivity_MembersInjector(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<BleDialogsHelper> dialogsHelperProvider) {  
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
  }

  public static MembersInjector<BleAwareActivity> create(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<BleDialogsHelper> dialogsHelperProvider) {  
    return new BleAwareActivity_MembersInjector(
        utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, dialogsHelperProvider);
  }

  @Override
  public void injectMembers(BleAwareActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Without the cast, this assignment targets the field declared in BleAwareActivity.
    instance.utility = utilityProvider.get();
    ((BaseActivity) instance).fm = fmProvider.get();
    ((BaseActivity) instance).rateAppInteractor = rateAppInteractorProvider.get();
    ((BaseActivity) instance).soundManager = soundManagerProvider.get();
    ((BaseActivity) instance).db = dbProvider.get();
    ((BaseActivity) instance).utility = utilityProvider.get();
    // dialogsHelper exists only in the subclass, so no cast is needed.
    instance.dialogsHelper = dialogsHelperProvider.get();
  }

  public static void injectDialogsHelper(BleAwareActivity instance, Provider<BleDialogsHelper> dialogsHelperProvider) {
    instance.dialogsHelper = dialogsHelperProvider.get();
  }

  /**
   * Sets only the subclass's utility field; BaseActivity's field of the same name is left
   * unchanged.
   */
  public static void injectUtility(BleAwareActivity instance, Provider<BleUtility> utilityProvider) {
    instance.utility = utilityProvider.get();
  }
}
