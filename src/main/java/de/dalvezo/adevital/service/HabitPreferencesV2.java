package de.dalvezo.adevital.service;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * Stores the first-run flag and the next schedule time in the injected SharedPreferences. Writes
 * use apply(), so they are saved in the background.
 */
class HabitPreferencesV2 {

    private static final String FIRST_RUN = "first_run";
    private static final String NEXT_SCHEDULE_TIME = "next_schedule_time";

    private final SharedPreferences preferences;

    @Inject
    HabitPreferencesV2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    boolean isFirstRun() {
        // A missing key reads as true, so a fresh install counts as a first run until false is
        // stored.
        return preferences.getBoolean(FIRST_RUN, true);
    }

    void setFirstRun(boolean firstRun) {
        preferences.edit().putBoolean(FIRST_RUN, firstRun).apply();
    }

    public long getNextScheduleTime() {
        // -1 means no time is stored. clearNextScheduleTime and hasNextScheduleTime use the same
        // value.
        return preferences.getLong(NEXT_SCHEDULE_TIME, -1);
    }

    public void setNextScheduleTime(long nextScheduleTime) {
        preferences.edit().putLong(NEXT_SCHEDULE_TIME, nextScheduleTime).apply();
    }

    public void clearNextScheduleTime() {
        preferences.edit().putLong(NEXT_SCHEDULE_TIME, -1).apply();
    }

    public boolean hasNextScheduleTime() {
        return getNextScheduleTime() != -1;
    }

}
