/*
 * Creates HabitReminderSource objects, taking the reminder DAO from its provider on each get call;
 * the static create method builds the factory from the same provider.
 */
package de.dalvezo.adevital.db.measurements;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.HabitReminderDao;

import javax.inject.Provider;

public final class HabitReminderSource_Factory implements Factory<HabitReminderSource> {
  private final Provider<HabitReminderDao> daoProvider;

  public HabitReminderSource_Factory(Provider<HabitReminderDao> daoProvider) {
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public HabitReminderSource get() {
    // A new source is made each time, wrapping whatever DAO the provider supplies.
    return new HabitReminderSource(daoProvider.get());
  }

  public static Factory<HabitReminderSource> create(Provider<HabitReminderDao> daoProvider) {
    return new HabitReminderSource_Factory(daoProvider);
  }
}
