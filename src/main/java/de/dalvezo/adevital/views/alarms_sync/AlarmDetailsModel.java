/*
 * Immutable holder for one alarm's time text, id, per-weekday repeat flags and enabled state; the
 * flag array is stored as given, not copied.
 */
package de.dalvezo.adevital.views.alarms_sync;

class AlarmDetailsModel {
    public final String time;
    public final int id;
    public final boolean[] repeatWeekdays;
    public final boolean enabled;

    AlarmDetailsModel(String time, int id, boolean[] repeatWeekdays, boolean enabled) {
        this.time = time;
        this.id = id;
        this.repeatWeekdays = repeatWeekdays;
        this.enabled = enabled;
    }
}
