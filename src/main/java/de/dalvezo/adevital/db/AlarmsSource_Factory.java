/*
 * Dagger factory that builds a new AlarmsSource on every get call from the current values of its
 * SharedPreferences and AlarmRecordDao providers; create is the static entry point that wraps the
 * two providers.
 */
package de.dalvezo.adevital.db;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.AlarmRecordDao;

import javax.inject.Provider;

public final class AlarmsSource_Factory implements Factory<AlarmsSource> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<AlarmRecordDao> alarmRecordDaoProvider;

  public AlarmsSource_Factory(Provider<SharedPreferences> prefsProvider, Provider<AlarmRecordDao> alarmRecordDaoProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert alarmRecordDaoProvider != null;
    this.alarmRecordDaoProvider = alarmRecordDaoProvider;
  }

  @Override public AlarmsSource get() {  
    return new AlarmsSource(prefsProvider.get(), alarmRecordDaoProvider.get());  
  }

  public static Factory<AlarmsSource> create(Provider<SharedPreferences> prefsProvider, Provider<AlarmRecordDao> alarmRecordDaoProvider) {  
    return new AlarmsSource_Factory(prefsProvider, alarmRecordDaoProvider);
  }
}
