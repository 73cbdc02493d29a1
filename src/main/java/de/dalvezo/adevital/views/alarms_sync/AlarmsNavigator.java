/*
 * Starts the alarm screens from the injected activity: add and edit open EditAlarmActivity, while
 * sync opens the sync screen and finishes the current activity.
 */
package de.dalvezo.adevital.views.alarms_sync;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Inject;

class AlarmsNavigator {

    private final BaseActivity activity;

    @Inject
    public AlarmsNavigator(BaseActivity activity) {
        this.activity = activity;
    }

    public void navigateToAddAlarm() {
        EditAlarmActivity.startAddAlarm(activity);
    }

    public void navigateToEditAlarm(int alarmId) {
        EditAlarmActivity.startEditAlarm(activity, alarmId);
    }

    public void navigateToSyncAlarms() {
        AlarmsSyncActivity.start(activity);
        activity.finish();
    }
}
