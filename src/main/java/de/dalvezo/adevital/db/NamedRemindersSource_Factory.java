/*
 * Builds a NamedRemindersSource for Dagger. On each get call it asks the two providers for a DAO
 * and a preferences object and passes them to the constructor.
 */
package de.dalvezo.adevital.db;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.NamedReminderRecordDao;

import javax.inject.Provider;

public final class NamedRemindersSource_Factory implements Factory<NamedRemindersSource> {
  private final Provider<NamedReminderRecordDao> namedReminderRecordDaoProvider;
  private final Provider<RemindersPreferences> remindersPreferencesProvider;

  public NamedRemindersSource_Factory(
      Provider<NamedReminderRecordDao> namedReminderRecordDaoProvider, 
      Provider<RemindersPreferences> remindersPreferencesProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, at get.
    assert namedReminderRecordDaoProvider != null;
    this.namedReminderRecordDaoProvider = namedReminderRecordDaoProvider;
    assert remindersPreferencesProvider != null;
    this.remindersPreferencesProvider = remindersPreferencesProvider;
  }

  @Override
  public NamedRemindersSource get() {  
    return new NamedRemindersSource(namedReminderRecordDaoProvider.get(), remindersPreferencesProvider.get());  
  }

  /**
   * Returns a new factory on every call, bound to the given providers.
   */
  public static Factory<NamedRemindersSource> create(
      Provider<NamedReminderRecordDao> namedReminderRecordDaoProvider, 
      Provider<RemindersPreferences> remindersPreferencesProvider) {  
    return new NamedRemindersSource_Factory(namedReminderRecordDaoProvider, remindersPreferencesProvider);
  }
}
