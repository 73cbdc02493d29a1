/*
 * Dagger members injector that fills a ReplaceDBActivity's fields. It first sets the five fields
 * inherited from BaseActivity through BaseActivity_MembersInjector's static helpers, then sets the
 * activity's own prefs and authSource. Each provider is kept for the injector's lifetime, and
 * get() is called on it at every injection, so whether instances are shared depends on the
 * providers handed in. create and the constructor take the same seven providers in the same order.
 */
package de.dalvezo.adevital.views.settings.debug;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.AuthSource;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.DeveloperOptionsPrefs;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class ReplaceDBActivity_MembersInjector implements MembersInjector<ReplaceDBActivity> {
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<DeveloperOptionsPrefs> prefsProvider;
  private final Provider<AuthSource> authSourceProvider;

  public ReplaceDBActivity_MembersInjector(
      Provider<BleUtility> utilityProvider, 
      Provider<FragmentManager> fmProvider, 
      Provider<RateAppInteractor> rateAppInteractorProvider, 
      Provider<SoundManager> soundManagerProvider, 
      Provider<DbImpl> dbProvider, 
      Provider<DeveloperOptionsPrefs> prefsProvider, 
      Provider<AuthSource> authSourceProvider) {  
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later, at the first get().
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
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;  
    assert authSourceProvider != null;
    this.authSourceProvider = authSourceProvider;
  }

  public static MembersInjector<ReplaceDBActivity> create(
      Provider<BleUtility> utilityProvider, 
      Provider<FragmentManager> fmProvider, 
      Provider<RateAppInteractor> rateAppInteractorProvider, 
      Provider<SoundManager> soundManagerProvider, 
      Provider<DbImpl> dbProvider, 
      Provider<DeveloperOptionsPrefs> prefsProvider, 
      Provider<AuthSource> authSourceProvider) {  
      // Static factory that only forwards to the constructor, keeping the argument order
      // unchanged.
      return new ReplaceDBActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, prefsProvider, authSourceProvider);
  }

  @Override
  public void injectMembers(ReplaceDBActivity instance) {  
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the fields declared on ReplaceDBActivity itself.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    instance.prefs = prefsProvider.get();
    instance.authSource = authSourceProvider.get();
  }

  /**
   * Injects only prefs, for callers that fill fields one at a time instead of through
   * injectMembers.
   */
  public static void injectPrefs(ReplaceDBActivity instance, Provider<DeveloperOptionsPrefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  /**
   * Injects only authSource, calling get() once on the given provider.
   */
  public static void injectAuthSource(ReplaceDBActivity instance, Provider<AuthSource> authSourceProvider) {
    instance.authSource = authSourceProvider.get();
  }
}
