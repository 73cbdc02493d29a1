/*
 * Fills the injectable fields of an AlarmsListActivity from six providers. The five inherited
 * fields are set through BaseActivity_MembersInjector's static helpers, and then the presenter is
 * set directly, so the activity receives its base dependencies before its own. Each field costs
 * one provider get() call per injection; whether that yields a shared or a fresh object depends on
 * the provider.
 */
package de.dalvezo.adevital.views.alarms_sync;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class AlarmsListActivity_MembersInjector implements MembersInjector<AlarmsListActivity> {
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<AlarmsListPresenter> presenterProvider;

  /**
   * These asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider fails later, at injection time.
   */
  public AlarmsListActivity_MembersInjector(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<AlarmsListPresenter> presenterProvider) {  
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
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<AlarmsListActivity> create(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<AlarmsListPresenter> presenterProvider) {  
      return new AlarmsListActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AlarmsListActivity instance) {
    // A null instance fails here with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the inherited fields alone; callers that need every field
   * set use injectMembers.
   */
  public static void injectPresenter(AlarmsListActivity instance, Provider<AlarmsListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
