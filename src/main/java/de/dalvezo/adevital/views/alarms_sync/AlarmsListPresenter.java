/*
 * Presenter for the alarm list screen. displayAlarms clears the attached view and reads all
 * visible synced alarm records from the database. It turns each record into a list row with
 * formatted time and repeat-day text, and hands the row to the view under the record's
 * human-friendly id. Finally it shows or hides the add button, depending on whether the database
 * allows more alarms. Add and edit actions are forwarded to the navigator.
 */
package de.dalvezo.adevital.views.alarms_sync;

import android.content.res.Resources;
import android.text.TextUtils;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.corelib.WeekDay;
import de.dalvezo.adevital.dao.AlarmRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class AlarmsListPresenter extends BasePresenter<ISleepSectionSettingsView> {

    private final ValueFormatter formatter;
    private final Resources resources;
    private final DbImpl dbApi;
    private final AlarmsNavigator navigator;

    @Inject
    AlarmsListPresenter(ValueFormatter formatter, Resources resources, DbImpl dbApi, AlarmsNavigator navigator) {
        this.formatter = formatter;
        this.resources = resources;
        this.dbApi = dbApi;
        this.navigator = navigator;
    }

    public void openAddAlarm() {
        navigator.navigateToAddAlarm();
    }

    public void editAlarm(int alarmId) {
        navigator.navigateToEditAlarm(alarmId);
    }

    public void displayAlarms() {
        // Clearing first means a repeated call, such as the one on each onStart, never leaves
        // stale rows from removed alarms.
        getView().clearAlarms();
        List<AlarmRecord> alarmRecords = dbApi.alarms().allVisibleSyncedAlarms();
        for (AlarmRecord record : alarmRecords) {
            String time = formatter.presentTime(record.getHour(), record.getMinute());
            // The human-friendly id selects the slot, so the view's three slots expect it to be 1
            // to 3.
            getView().addAlarm(record.getHumanFriendlyId(), new AlarmListModel(time, getRepeatingDaysFrom(record), record.isOn()));
        }
        getView().setAddAlarmVisible(dbApi.alarms().canAddAlarms());
    }

    /**
     * Non-repeating alarms get empty text. Repeating alarms list day names Monday first, joined by
     * ", "; for example, Monday and Friday give "Mon, Fri" if those are the resource strings. All
     * seven days collapse to the every_day string.
     */
    private String getRepeatingDaysFrom(AlarmRecord record) {
        String days;
        if (!record.isRepeatingAlarm()) {
            days = "";
        } else {
            List<String> daysNames = new ArrayList<>();
            if (record.willTriggerOn(WeekDay.MON)) {
                daysNames.add(resources.getString(R.string.mon));
            }
            if (record.willTriggerOn(WeekDay.TUE)) {
                daysNames.add(resources.getString(R.string.tue));
            }
            if (record.willTriggerOn(WeekDay.WED)) {
                daysNames.add(resources.getString(R.string.wed));
            }
            if (record.willTriggerOn(WeekDay.THU)) {
                daysNames.add(resources.getString(R.string.thu));
            }
            if (record.willTriggerOn(WeekDay.FRI)) {
                daysNames.add(resources.getString(R.string.fri));
            }
            if (record.willTriggerOn(WeekDay.SAT)) {
                daysNames.add(resources.getString(R.string.sat));
            }
            if (record.willTriggerOn(WeekDay.SUN)) {
                daysNames.add(resources.getString(R.string.sun));
            }
            if (daysNames.size() == 7) {
                days = resources.getString(R.string.every_day);
            } else {
                days = TextUtils.join(", ", daysNames);
            }
        }
        return days;
    }
}
