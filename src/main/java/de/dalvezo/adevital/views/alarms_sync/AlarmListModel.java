/*
 * Row data for the alarm list: the formatted time, the joined repeat-day text and the on/off
 * state.
 */
package de.dalvezo.adevital.views.alarms_sync;

class AlarmListModel {
    final String time;
    final String days;
    final boolean isOn;


    AlarmListModel(String time, String days, boolean on) {
        this.time = time;
        this.days = days;
        isOn = on;
    }
}
