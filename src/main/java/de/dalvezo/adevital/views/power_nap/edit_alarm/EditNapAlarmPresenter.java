/*
 * Presenter for the nap-alarm time screen. On takeView it shows the current time in the user's
 * chosen time format. setAlarm rewrites the synced power-nap alarm record with the picked time,
 * enables it, starts an alarm update transaction in the database and then moves on to the sync
 * screen.
 */
package de.dalvezo.adevital.views.power_nap.edit_alarm;

import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.AlarmRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.power_nap.PowerNapNavigator;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class EditNapAlarmPresenter extends BasePresenter<IEditNapAlarmView> {
  private final DbImpl db;
  private final PowerNapNavigator navigator;
  private final UserPreferences preferences;

  @Inject public EditNapAlarmPresenter(DbImpl db, PowerNapNavigator navigator,
      UserPreferences preferences) {
    this.db = db;
    this.navigator = navigator;
    this.preferences = preferences;
  }

  @Override public void takeView(IEditNapAlarmView iEditNapAlarmView) {
    super.takeView(iEditNapAlarmView);
    DateTime now = DateTime.now();
    getView().displayPreviousTime(now, preferences.getTimeFormat());
  }

  public void setAlarm(int hour, int minute) {
    AlarmRecord alarm = db.alarms().getSyncedPowerNapAlarm();
    // The record is reset before the new time is written, so the saved alarm holds only default
    // values plus the picked hour, minute and enabled flag.
    alarm.resetToDefaultValues();
    // Hour and minute are narrowed to byte, which keeps any value from 0 to 127 unchanged, so
    // clock values such as 23 or 59 pass through as is.
    alarm.setHour((byte) hour);
    alarm.setMinute((byte) minute);
    alarm.makeEnabled(true);
    db.alarms().beginAlarmUpdateTransaction(alarm);
    navigator.navigateToSyncAlarm();
  }
}
