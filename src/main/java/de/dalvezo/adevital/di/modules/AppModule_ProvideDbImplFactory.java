/*
 * Turns AppModule.provideDbImpl into a Dagger Factory that feeds it twenty-two dependencies:
 * fifteen source and cache objects, the SQLiteDatabase, the raw SharedPreferences and five typed
 * preference holders. The constructor only stores providers, and get resolves them in argument
 * order before making a single module call. The IAdeAPI factory in this package takes a DbImpl
 * provider. The SQLiteDatabase and SharedPreferences factories here produce two of the types this
 * one needs.
 */
package de.dalvezo.adevital.di.modules;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.db.AlarmsSource;
import de.dalvezo.adevital.db.AuthSource;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.DeletedRecordsSource;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.db.GMTPreferences;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.db.NamedRemindersSource;
import de.dalvezo.adevital.db.RemindersPreferences;
import de.dalvezo.adevital.db.SecondaryFeaturesPreferences;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.db.measurements.ActivityIntervalSource;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.BpmSource;
import de.dalvezo.adevital.db.measurements.FitnessCache;
import de.dalvezo.adevital.db.measurements.HeartRateSource;
import de.dalvezo.adevital.db.measurements.SleepSource;
import de.dalvezo.adevital.db.measurements.TrackerSource;
import de.dalvezo.adevital.db.measurements.WeightSource;

import javax.inject.Provider;

/**
 * Supplies DbImpl by passing AppModule.provideDbImpl its sources, the database and the
 * preferences, in the module method's order.
 */
public final class AppModule_ProvideDbImplFactory implements Factory<DbImpl> {
  /**
   * Instance on which provideDbImpl is invoked for every get.
   */
  private final AppModule module;
  /**
   * This provider and the fourteen after it supply the source and cache objects, which are the
   * first fifteen arguments of the module call.
   */
  private final Provider<AlarmsSource> alarmsSourceProvider;
  private final Provider<UserSource> userSourceProvider;
  private final Provider<DevicesSource> devicesSourceProvider;
  private final Provider<WeightSource> weightSourceProvider;
  private final Provider<BpmSource> bpmSourceProvider;
  private final Provider<TrackerSource> trackerSourceProvider;
  private final Provider<ActivityIntervalSource> activityIntervalSourceProvider;
  private final Provider<SleepSource> sleepSourceProvider;
  private final Provider<ActivitySource> activitySourceProvider;
  private final Provider<HeartRateSource> heartRateSourceProvider;
  /**
   * FitnessCache is the one entry among the first fifteen that is not a Source; it sits eleventh,
   * between the heart rate and auth sources.
   */
  private final Provider<FitnessCache> fitnessCacheProvider;
  private final Provider<AuthSource> authSourceProvider;
  private final Provider<HabitSource> habitSourceProvider;
  private final Provider<DeletedRecordsSource> deletedRecordsSourceProvider;
  private final Provider<NamedRemindersSource> namedReminderSourceProvider;
  /**
   * Database handle and untyped SharedPreferences, passed as the sixteenth and seventeenth
   * arguments, between the sources and the typed preferences.
   */
  private final Provider<SQLiteDatabase> databaseProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  /**
   * This provider and the four after it supply the typed preference holders, which are the last
   * five arguments.
   */
  private final Provider<UserPreferences> preferencesProvider;
  private final Provider<RemindersPreferences> remindersPreferencesProvider;
  private final Provider<EtagPreferences> etagPreferencesProvider;
  private final Provider<GMTPreferences> gmtPreferencesProvider;
  /**
   * Last provider; its value is the final argument of provideDbImpl, in the same position as in
   * create and the constructor.
   */
  private final Provider<SecondaryFeaturesPreferences> secondaryFeaturesPreferencesProvider;

  /**
   * Only stores the providers, so building the factory calls no provider; all resolution waits
   * until get. Arguments must come in the declared order. Each Provider has a different type
   * argument, so arguments in the wrong order are rejected at compile time rather than being
   * silently swapped.
   */
  public AppModule_ProvideDbImplFactory(AppModule module, Provider<AlarmsSource> alarmsSourceProvider, Provider<UserSource> userSourceProvider, Provider<DevicesSource> devicesSourceProvider, Provider<WeightSource> weightSourceProvider, Provider<BpmSource> bpmSourceProvider, Provider<TrackerSource> trackerSourceProvider, Provider<ActivityIntervalSource> activityIntervalSourceProvider, Provider<SleepSource> sleepSourceProvider, Provider<ActivitySource> activitySourceProvider, Provider<HeartRateSource> heartRateSourceProvider, Provider<FitnessCache> fitnessCacheProvider, Provider<AuthSource> authSourceProvider, Provider<HabitSource> habitSourceProvider, Provider<DeletedRecordsSource> deletedRecordsSourceProvider, Provider<NamedRemindersSource> namedReminderSourceProvider, Provider<SQLiteDatabase> databaseProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<UserPreferences> preferencesProvider, Provider<RemindersPreferences> remindersPreferencesProvider, Provider<EtagPreferences> etagPreferencesProvider, Provider<GMTPreferences> gmtPreferencesProvider, Provider<SecondaryFeaturesPreferences> secondaryFeaturesPreferencesProvider) {  
    // Each assert checks one argument, but only when Java assertions are enabled; with them off, a
    // null provider is stored and get throws NullPointerException when it reaches that provider.
    assert module != null;
    this.module = module;
    assert alarmsSourceProvider != null;
    this.alarmsSourceProvider = alarmsSourceProvider;
    assert userSourceProvider != null;
    this.userSourceProvider = userSourceProvider;
    assert devicesSourceProvider != null;
    this.devicesSourceProvider = devicesSourceProvider;
    assert weightSourceProvider != null;
    this.weightSourceProvider = weightSourceProvider;
    assert bpmSourceProvider != null;
    this.bpmSourceProvider = bpmSourceProvider;
    assert trackerSourceProvider != null;
    this.trackerSourceProvider = trackerSourceProvider;
    assert activityIntervalSourceProvider != null;
    this.activityIntervalSourceProvider = activityIntervalSourceProvider;
    assert sleepSourceProvider != null;
    this.sleepSourceProvider = sleepSourceProvider;
    assert activitySourceProvider != null;
    this.activitySourceProvider = activitySourceProvider;
    assert heartRateSourceProvider != null;
    this.heartRateSourceProvider = heartRateSourceProvider;
    assert fitnessCacheProvider != null;
    this.fitnessCacheProvider = fitnessCacheProvider;
    assert authSourceProvider != null;
    this.authSourceProvider = authSourceProvider;
    assert habitSourceProvider != null;
    this.habitSourceProvider = habitSourceProvider;
    assert deletedRecordsSourceProvider != null;
    this.deletedRecordsSourceProvider = deletedRecordsSourceProvider;
    assert namedReminderSourceProvider != null;
    this.namedReminderSourceProvider = namedReminderSourceProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert remindersPreferencesProvider != null;
    this.remindersPreferencesProvider = remindersPreferencesProvider;
    assert etagPreferencesProvider != null;
    this.etagPreferencesProvider = etagPreferencesProvider;
    assert gmtPreferencesProvider != null;
    this.gmtPreferencesProvider = gmtPreferencesProvider;
    assert secondaryFeaturesPreferencesProvider != null;
    // After this last assignment every final field is set, so the factory cannot be rewired; a
    // different dependency needs a new factory.
    this.secondaryFeaturesPreferencesProvider = secondaryFeaturesPreferencesProvider;
  }

  /**
   * Creates a DbImpl on each call; no instance is kept here, so any sharing must come from how the
   * component wraps this factory.
   */
  @Override
  public DbImpl get() {  
    // Java evaluates these arguments left to right, so the sources are resolved before the
    // database and the preferences. If any provider throws, later providers are not asked and the
    // module is not called. A null DbImpl throws NullPointerException with this message rather
    // than being injected.
    return Preconditions.checkNotNull(
        module.provideDbImpl(alarmsSourceProvider.get(), userSourceProvider.get(), devicesSourceProvider.get(), weightSourceProvider.get(), bpmSourceProvider.get(), trackerSourceProvider.get(), activityIntervalSourceProvider.get(), sleepSourceProvider.get(), activitySourceProvider.get(), heartRateSourceProvider.get(), fitnessCacheProvider.get(), authSourceProvider.get(), habitSourceProvider.get(), deletedRecordsSourceProvider.get(), namedReminderSourceProvider.get(), databaseProvider.get(), sharedPreferencesProvider.get(), preferencesProvider.get(), remindersPreferencesProvider.get(), etagPreferencesProvider.get(), gmtPreferencesProvider.get(), secondaryFeaturesPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point taking the same twenty-three parameters as the constructor, module first,
   * and passing them straight to it.
   */
  public static Factory<DbImpl> create(AppModule module, Provider<AlarmsSource> alarmsSourceProvider, Provider<UserSource> userSourceProvider, Provider<DevicesSource> devicesSourceProvider, Provider<WeightSource> weightSourceProvider, Provider<BpmSource> bpmSourceProvider, Provider<TrackerSource> trackerSourceProvider, Provider<ActivityIntervalSource> activityIntervalSourceProvider, Provider<SleepSource> sleepSourceProvider, Provider<ActivitySource> activitySourceProvider, Provider<HeartRateSource> heartRateSourceProvider, Provider<FitnessCache> fitnessCacheProvider, Provider<AuthSource> authSourceProvider, Provider<HabitSource> habitSourceProvider, Provider<DeletedRecordsSource> deletedRecordsSourceProvider, Provider<NamedRemindersSource> namedReminderSourceProvider, Provider<SQLiteDatabase> databaseProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<UserPreferences> preferencesProvider, Provider<RemindersPreferences> remindersPreferencesProvider, Provider<EtagPreferences> etagPreferencesProvider, Provider<GMTPreferences> gmtPreferencesProvider, Provider<SecondaryFeaturesPreferences> secondaryFeaturesPreferencesProvider) {  
    return new AppModule_ProvideDbImplFactory(module, alarmsSourceProvider, userSourceProvider, devicesSourceProvider, weightSourceProvider, bpmSourceProvider, trackerSourceProvider, activityIntervalSourceProvider, sleepSourceProvider, activitySourceProvider, heartRateSourceProvider, fitnessCacheProvider, authSourceProvider, habitSourceProvider, deletedRecordsSourceProvider, namedReminderSourceProvider, databaseProvider, sharedPreferencesProvider, preferencesProvider, remindersPreferencesProvider, etagPreferencesProvider, gmtPreferencesProvider, secondaryFeaturesPreferencesProvider);
  }
}
