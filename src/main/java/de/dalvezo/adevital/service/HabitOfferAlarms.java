/*
 * Schedules the single habit offer alarm. update() first cancels any pending offer alarm. Only
 * when the walkthrough is done and a current user exists does it make sure a next schedule time is
 * stored in HabitPreferencesV2. It then sets an exact wake-up alarm for that time, but never
 * sooner than 7 seconds from now.
 */
package de.dalvezo.adevital.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import de.dalvezo.adevital.db.DbImpl;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class HabitOfferAlarms {

    private final Context context;

    private final AlarmManager alarmManager;

    private final DbImpl db;

    private final HabitPreferencesV2 habitPreferences;

    @Inject
    HabitOfferAlarms(DbImpl db, Context context, AlarmManager alarmManager,
            HabitPreferencesV2 habitPreferences) {
        this.db = db;
        this.context = context;
        this.alarmManager = alarmManager;
        this.habitPreferences = habitPreferences;
    }

    public void update() {
        // Canceling first means a user without a finished walkthrough, or with no current user, is
        // left with no offer alarm.
        alarmManager.cancel(intent());
        if (db.hasWalktroughDone() && db.getCurrentUser() != null) {
            // The first offer is scheduled 3 minutes out and later ones 7 days out; a time that is
            // already stored is kept, so repeated update() calls don't push it back.
            if (habitPreferences.isFirstRun()) {
                if (!habitPreferences.hasNextScheduleTime()) {
                    habitPreferences.setNextScheduleTime(System.currentTimeMillis() +
                            TimeUnit.MINUTES.toMillis(3));
                }
            } else {
                if (!habitPreferences.hasNextScheduleTime()) {
                    habitPreferences.setNextScheduleTime(System.currentTimeMillis() +
                            TimeUnit.DAYS.toMillis(7));
                }
            }
            // The 7-second floor covers a stored time that has already passed: a time from
            // yesterday becomes now plus 7000 ms, so an overdue offer still fires shortly after.
            long time = Math.max(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(7),
                    habitPreferences.getNextScheduleTime());
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, intent());
        }
    }

    private PendingIntent intent() {
        Intent intent = new Intent(context, HabitOfferAlarmReceiver.class);
        // Request code 255 and the same explicit intent each time make cancel() and setExact()
        // refer to the same PendingIntent.
        return PendingIntent.getBroadcast(context, 255, intent, 0);
    }

}
