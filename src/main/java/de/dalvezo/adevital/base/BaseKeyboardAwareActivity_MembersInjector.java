/*
 * Dagger members injector for BaseKeyboardAwareActivity. That class declares no @Inject fields of
 * its own, so this injector fills only the five fields inherited from BaseActivity, one provider
 * each, in the same order as BaseActivity_MembersInjector. The constructor asserts that every
 * provider is non-null when assertions are enabled, and create only wraps the constructor.
 * injectMembers throws NullPointerException for a null instance before any provider is asked for a
 * value.
 */
package de.dalvezo.adevital.base;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class BaseKeyboardAwareActivity_MembersInjector
    implements MembersInjector<BaseKeyboardAwareActivity> {
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;

  public BaseKeyboardAwareActivity_MembersInjector(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider) {  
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
  }

  public static MembersInjector<BaseKeyboardAwareActivity> create(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider) {  
    return new BaseKeyboardAwareActivity_MembersInjector(
        utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider);
  }

  @Override
  public void injectMembers(BaseKeyboardAwareActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are declared in BaseActivity and are writable here because the injector is in
    // the same package.
    instance.utility = utilityProvider.get();
    instance.fm = fmProvider.get();
    instance.rateAppInteractor = rateAppInteractorProvider.get();
    instance.soundManager = soundManagerProvider.get();
    instance.db = dbProvider.get();
  }
}
