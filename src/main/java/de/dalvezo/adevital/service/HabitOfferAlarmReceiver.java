/*
 * Handles the habit offer alarm. It marks the first run as over, clears the stored next schedule
 * time, and asks HabitSource for the next habit to offer. If one is returned, a runnable on the
 * main thread shows a suggestion notification, sends a habit offer event and starts
 * HabitOfferService, which calls HabitOfferAlarms.update() to set the next offer alarm.
 */
package de.dalvezo.adevital.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.ServerHabit;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.events.Events;

import javax.inject.Inject;

public class HabitOfferAlarmReceiver extends BroadcastReceiver {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static int ID = 0;

    @Inject HabitSource habitSource;
    @Inject HabitPreferencesV2 habitPreferences;
    @Inject NotificationManagerWrapper nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        AdeApp.getAppComponent(context).inject(this);
        // Both resets must come first: HabitOfferAlarms.update() picks a new time only when none
        // is stored, and it uses the 7-day interval once firstRun is false.
        habitPreferences.setFirstRun(false);
        habitPreferences.clearNextScheduleTime();
        ServerHabit serverHabit = habitSource.offerNextHabit(System.currentTimeMillis());
        // With no habit to offer, HabitOfferService is not started here, so this path schedules no
        // new offer alarm.
        if (serverHabit != null) {
            handler.post(new NotificationRunnable(context, serverHabit));
        }
    }

    private class NotificationRunnable implements Runnable {

        private final Context context;

        private final ServerHabit serverHabit;

        private NotificationRunnable(Context context, ServerHabit serverHabit) {
            this.context = context;
            this.serverHabit = serverHabit;
        }

        @Override
        public void run() {
            String title = context.getString(R.string.habit_suggestion);
            String text = context.getString(R.string.you_have_new_habit_suggestion);
            nm.issueNotification(ID++, NotificationUtils.createHabitOfferNotification(context,
                    title, text, serverHabit.getGuid()));
            Events.sendHabitOffer(serverHabit);
            HabitOfferService.start(context);
        }

    }
}
