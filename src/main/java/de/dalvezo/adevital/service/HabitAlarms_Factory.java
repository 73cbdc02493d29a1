/*
 * Creates HabitAlarms instances for dependency injection from four providers: context,
 * AlarmManager, HabitSource and HabitReminderSource. get() asks each provider for one value and
 * passes the values to the constructor, so every call yields a new HabitAlarms. The static create
 * method just wraps the constructor.
 */
package de.dalvezo.adevital.service;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;

import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.db.measurements.HabitReminderSource;

import javax.inject.Provider;

public final class HabitAlarms_Factory implements Factory<HabitAlarms> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<HabitSource> sourceProvider;

  private final Provider<HabitReminderSource> reminderSourceProvider;

  public HabitAlarms_Factory(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<HabitSource> sourceProvider,
      Provider<HabitReminderSource> reminderSourceProvider) {
    // Asserts check for null only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert reminderSourceProvider != null;
    this.reminderSourceProvider = reminderSourceProvider;
  }

  @Override
  public HabitAlarms get() {
    // The HabitAlarms constructor is package-private, so this factory can call it only because it
    // sits in the same package.
    return new HabitAlarms(
        contextProvider.get(),
        alarmManagerProvider.get(),
        sourceProvider.get(),
        reminderSourceProvider.get());
  }

  /**
   * Hands back the instance as the Factory interface.
   */
  public static Factory<HabitAlarms> create(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<HabitSource> sourceProvider,
      Provider<HabitReminderSource> reminderSourceProvider) {
    return new HabitAlarms_Factory(contextProvider, alarmManagerProvider, sourceProvider, reminderSourceProvider);
  }
}
