/*
 * View contract for an alarm list: it toggles the add control, inserts a row at an index, and
 * clears all rows.
 */
package de.dalvezo.adevital.views.alarms_sync;

import de.dalvezo.adevital.base.IView;

public interface ISleepSectionSettingsView extends IView {

    void setAddAlarmVisible(boolean isVisible);

    void addAlarm(int index, AlarmListModel model);

    void clearAlarms();
}
