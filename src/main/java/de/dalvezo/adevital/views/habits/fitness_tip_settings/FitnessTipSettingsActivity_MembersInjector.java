/*
 * Fills every injected field of a FitnessTipSettingsActivity from eight providers. Five fields are
 * set through BaseActivity_MembersInjector's static methods, and the adapter, presenter and
 * analytics fields are assigned directly. Each injectMembers call asks every provider again, so
 * whether an activity gets a new adapter or presenter depends only on how those providers hand out
 * values. The static inject methods each set one field and can be used on their own.
 */
package de.dalvezo.adevital.views.habits.fitness_tip_settings;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class FitnessTipSettingsActivity_MembersInjector implements MembersInjector<FitnessTipSettingsActivity> {
  /**
   * The first five providers serve the fields set through BaseActivity_MembersInjector. The last
   * three serve the fields declared in FitnessTipSettingsActivity.
   */
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<HabitNotificationAdapter> adapterProvider;
  private final Provider<FitnessTipSettingsPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public FitnessTipSettingsActivity_MembersInjector(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<HabitNotificationAdapter> adapterProvider, Provider<FitnessTipSettingsPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {  
    // Null checks here apply only with Java assertions enabled. Without them a null provider fails
    // later, when injectMembers uses it.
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
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static form of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<FitnessTipSettingsActivity> create(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<HabitNotificationAdapter> adapterProvider, Provider<FitnessTipSettingsPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {  
    return new FitnessTipSettingsActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, adapterProvider, presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(FitnessTipSettingsActivity instance) {  
    // A null activity is rejected with a message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each of these five calls receives the provider itself rather than a value, so
    // BaseActivity_MembersInjector decides when to call get().
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    // The adapter, presenter and analytics come from fresh get() calls on every injectMembers.
    // onCreate afterwards wires the adapter and presenter together.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only the adapter and leaves the other seven fields as they are.
   */
  public static void injectAdapter(FitnessTipSettingsActivity instance, Provider<HabitNotificationAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(FitnessTipSettingsActivity instance, Provider<FitnessTipSettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(FitnessTipSettingsActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
