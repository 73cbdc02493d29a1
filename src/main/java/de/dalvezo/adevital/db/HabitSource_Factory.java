/*
 * Dagger factory that assembles a HabitSource from nine providers, one for each constructor
 * dependency. The constructor and create only store the providers. Each get() call asks every
 * provider for an instance and passes them in the constructor's parameter order, so any reordering
 * of HabitSource's constructor needs the same change here. Whether instances are shared between
 * HabitSources depends on the providers' scopes.
 */
package de.dalvezo.adevital.db;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.HabitDao;
import de.dalvezo.adevital.dao.ServerHabitDao;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.BpmSource;
import de.dalvezo.adevital.db.measurements.SleepSource;
import de.dalvezo.adevital.db.measurements.WeightSource;

import javax.inject.Provider;

public final class HabitSource_Factory implements Factory<HabitSource> {
  /**
   * One provider per HabitSource dependency; they are read only inside get().
   */
  private final Provider<HabitDao> habitDaoProvider;
  private final Provider<ServerHabitDao> serverHabitDaoProvider;
  private final Provider<HabitsEvaluation> evaluatorProvider;
  private final Provider<ActivitySource> activitySourceProvider;
  private final Provider<SleepSource> sleepSourceProvider;
  private final Provider<WeightSource> weightSourceProvider;
  private final Provider<BpmSource> bpmSourceProvider;
  private final Provider<UserSource> userSourceProvider;
  private final Provider<UserPreferences> userPreferencesProvider;

  public HabitSource_Factory(Provider<HabitDao> habitDaoProvider,
      Provider<ServerHabitDao> serverHabitDaoProvider,
      Provider<HabitsEvaluation> evaluatorProvider,
      Provider<ActivitySource> activitySourceProvider,
      Provider<SleepSource> sleepSourceProvider,
      Provider<WeightSource> weightSourceProvider,
      Provider<BpmSource> bpmSourceProvider,
      Provider<UserSource> userSourceProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // The asserts run only when Java assertions are enabled; without them a null provider surfaces
    // as a NullPointerException on the first get().
    assert habitDaoProvider != null;
    this.habitDaoProvider = habitDaoProvider;
    assert serverHabitDaoProvider != null;
    this.serverHabitDaoProvider = serverHabitDaoProvider;
    assert evaluatorProvider != null;
    this.evaluatorProvider = evaluatorProvider;
    assert activitySourceProvider != null;
    this.activitySourceProvider = activitySourceProvider;
    assert sleepSourceProvider != null;
    this.sleepSourceProvider = sleepSourceProvider;
    assert weightSourceProvider != null;
    this.weightSourceProvider = weightSourceProvider;
    assert bpmSourceProvider != null;
    this.bpmSourceProvider = bpmSourceProvider;
    assert userSourceProvider != null;
    this.userSourceProvider = userSourceProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public HabitSource get() {
    // Each call builds a new HabitSource. The nine arguments must stay in the order of its
    // constructor, from habitDao first to userPreferences last.
    return new HabitSource(
        habitDaoProvider.get(),
        serverHabitDaoProvider.get(),
        evaluatorProvider.get(),
        activitySourceProvider.get(),
        sleepSourceProvider.get(),
        weightSourceProvider.get(),
        bpmSourceProvider.get(),
        userSourceProvider.get(),
        userPreferencesProvider.get());
  }

  /**
   * Static entry point; it is equivalent to calling the constructor with the same providers.
   */
  public static Factory<HabitSource> create(Provider<HabitDao> habitDaoProvider,
      Provider<ServerHabitDao> serverHabitDaoProvider,
      Provider<HabitsEvaluation> evaluatorProvider,
      Provider<ActivitySource> activitySourceProvider,
      Provider<SleepSource> sleepSourceProvider,
      Provider<WeightSource> weightSourceProvider,
      Provider<BpmSource> bpmSourceProvider,
      Provider<UserSource> userSourceProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new HabitSource_Factory(
        habitDaoProvider, serverHabitDaoProvider, evaluatorProvider, activitySourceProvider, sleepSourceProvider, weightSourceProvider, bpmSourceProvider, userSourceProvider, userPreferencesProvider);
  }
}
