/*
 * Dagger members injector for BaseActivity. It holds one provider per @Inject field, and
 * injectMembers takes a value from each provider into the matching field. The constructor asserts
 * that no provider is null, which only takes effect when assertions are enabled, and create only
 * wraps the constructor. injectMembers rejects a null instance with a NullPointerException. The
 * static inject methods each set a single field from its provider.
 */
package de.dalvezo.adevital.base;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector
    implements MembersInjector<BaseActivity> {
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;

  public BaseActivity_MembersInjector(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider) {  
    // Assertions are off unless enabled in the runtime, so a null provider can pass here and only
    // fail later, when injectMembers calls get on it.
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

  public static MembersInjector<BaseActivity> create(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider) {  
    return new BaseActivity_MembersInjector(
        utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this fixed order. Whether each get returns a new or a shared object
    // depends on the provider's scope.
    instance.utility = utilityProvider.get();
    instance.fm = fmProvider.get();
    instance.rateAppInteractor = rateAppInteractorProvider.get();
    instance.soundManager = soundManagerProvider.get();
    instance.db = dbProvider.get();
  }

  /**
   * Unlike injectMembers, these setters do not check the instance, so a null instance fails at the
   * field write.
   */
  public static void injectUtility(BaseActivity instance, Provider<BleUtility> utilityProvider) {
    instance.utility = utilityProvider.get();
  }

  public static void injectFm(BaseActivity instance, Provider<FragmentManager> fmProvider) {
    instance.fm = fmProvider.get();
  }

  public static void injectRateAppInteractor(BaseActivity instance, Provider<RateAppInteractor> rateAppInteractorProvider) {
    instance.rateAppInteractor = rateAppInteractorProvider.get();
  }

  public static void injectSoundManager(BaseActivity instance, Provider<SoundManager> soundManagerProvider) {
    instance.soundManager = soundManagerProvider.get();
  }

  public static void injectDb(BaseActivity instance, Provider<DbImpl> dbProvider) {
    instance.db = dbProvider.get();
  }
}
