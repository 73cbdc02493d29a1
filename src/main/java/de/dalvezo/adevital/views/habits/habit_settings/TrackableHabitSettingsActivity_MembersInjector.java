/*
 * Fills the @Inject fields of TrackableHabitSettingsActivity for Dagger. injectMembers first sets
 * the five fields declared by BaseActivity through the static helpers of
 * BaseActivity_MembersInjector. It then pulls presenter, analytics and adapter from their own
 * providers, taking one value from each provider per injection. The static inject methods each set
 * a single field of this class, for callers that need only that field.
 */
package de.dalvezo.adevital.views.habits.habit_settings;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class TrackableHabitSettingsActivity_MembersInjector implements MembersInjector<TrackableHabitSettingsActivity> {
  /**
   * Providers for the fields BaseActivity declares. They are passed on, not opened here, to
   * BaseActivity_MembersInjector.
   */
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;
  /**
   * Providers for the three fields the activity itself declares, each read with get() during
   * injection.
   */
  private final Provider<TrackableHabitSettingsPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<HabitNotificationsAdapter> adapterProvider;

  /**
   * Every provider is required. The asserts check this only when Java assertions are enabled.
   */
  public TrackableHabitSettingsActivity_MembersInjector(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<TrackableHabitSettingsPresenter> presenterProvider, Provider<Analytics> analyticsProvider, Provider<HabitNotificationsAdapter> adapterProvider) {  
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
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory that takes the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<TrackableHabitSettingsActivity> create(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<TrackableHabitSettingsPresenter> presenterProvider, Provider<Analytics> analyticsProvider, Provider<HabitNotificationsAdapter> adapterProvider) {  
    return new TrackableHabitSettingsActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, presenterProvider, analyticsProvider, adapterProvider);
  }

  @Override
  public void injectMembers(TrackableHabitSettingsActivity instance) {  
    // A null target is rejected before any field is set, so injection never stops partway with
    // only some fields filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before this class's own, one helper per stored base provider.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    // Whether get() returns a new object or a shared one depends on the binding's scope. The
    // activity keeps whatever it receives.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets the presenter alone and leaves the base-class fields and the other two untouched. Same
   * for the two helpers below.
   */
  public static void injectPresenter(TrackableHabitSettingsActivity instance, Provider<TrackableHabitSettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(TrackableHabitSettingsActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectAdapter(TrackableHabitSettingsActivity instance, Provider<HabitNotificationsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
