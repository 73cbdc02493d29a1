/*
 * Supplies HabitOfferAlarms to the dependency graph from four providers: database, context,
 * AlarmManager and habit preferences. Each get() draws one value from every provider and
 * constructs a new HabitOfferAlarms. create wraps the constructor and returns the result through
 * the Factory interface.
 */
package de.dalvezo.adevital.service;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class HabitOfferAlarms_Factory implements Factory<HabitOfferAlarms> {
  private final Provider<DbImpl> dbProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<HabitPreferencesV2> habitPreferencesProvider;

  public HabitOfferAlarms_Factory(Provider<DbImpl> dbProvider,
      Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<HabitPreferencesV2> habitPreferencesProvider) {
    // The null checks are asserts and take effect only when assertions are enabled.
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
    assert habitPreferencesProvider != null;
    this.habitPreferencesProvider = habitPreferencesProvider;
  }

  @Override
  public HabitOfferAlarms get() {
    // The HabitOfferAlarms constructor is package-private, which this call relies on by sharing
    // the package.
    return new HabitOfferAlarms(
        dbProvider.get(),
        contextProvider.get(),
        alarmManagerProvider.get(),
        habitPreferencesProvider.get());
  }

  public static Factory<HabitOfferAlarms> create(Provider<DbImpl> dbProvider,
      Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<HabitPreferencesV2> habitPreferencesProvider) {
    return new HabitOfferAlarms_Factory(dbProvider, contextProvider, alarmManagerProvider, habitPreferencesProvider);
  }
}
