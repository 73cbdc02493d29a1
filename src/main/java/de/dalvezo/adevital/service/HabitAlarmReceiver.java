/*
 * Receives habit reminder alarm broadcasts, each carrying a habit UUID, and shows a reminder
 * notification for that habit on the main thread. onReceive uses static fields shared by all
 * receiver instances to count how many broadcasts arrive in the same wall-clock second. It delays
 * each notification by 6 seconds for every earlier arrival in that second. It also calls
 * HabitReminderRefresherService.refresh before handing off to the delayed NotificationRunnable,
 * which looks up the habit and issues the notification under an increasing ID.
 */
package de.dalvezo.adevital.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.db.HabitSource;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class HabitAlarmReceiver extends BroadcastReceiver {

    public static final String EXTRA_UUID = "uuid";

    /**
     * Incremented for each issued notification, so reminders don't replace one another; as a
     * static field it restarts at 0 in each new process.
     */
    private static int ID = 0;

    private static int sameTimeOccurrences = 0;

    private static long lastNotificationTime = 0;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    @Inject HabitSource source;

    @Inject NotificationManagerWrapper nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both times are cut to whole seconds, so alarms at 08:00:00.120 and 08:00:00.870 both
        // compare as 08:00:00, and the second one raises sameTimeOccurrences to 1.
        DateTime currentTime = DateTime.now().withMillisOfSecond(0);
        DateTime previousTime = new DateTime(lastNotificationTime).withMillisOfSecond(0);
        if(currentTime.isEqual(previousTime)){
            sameTimeOccurrences++;
        } else {
            // Only the first broadcast of a new second records the time and resets the counter.
            lastNotificationTime = DateTime.now().getMillis();
            sameTimeOccurrences = 0;
        }
        // Injection has to happen before createNotification, because the runnable reads source and
        // nm from this instance.
        AdeApp.getAppComponent(context).inject(this);
        String uuid = intent.getStringExtra(EXTRA_UUID);
        HabitReminderRefresherService.refresh(context);
        createNotification(context, uuid);
    }

    private void createNotification(Context context, String uuid) {
        // Counter values 0, 1 and 2 give delays of 0, 6000 and 12000 ms, so three reminders due in
        // the same second appear 6 seconds apart.
        handler.postDelayed(new NotificationRunnable(context, uuid), sameTimeOccurrences * 6000L);
    }

    public static Intent createFor(Context context, String uuid){
        Intent intent = new Intent(context, HabitAlarmReceiver.class);
        intent.putExtra(EXTRA_UUID, uuid);
        return intent;
    }

    private class NotificationRunnable implements Runnable {

        private final Context context;
        private final String uuid;

        private NotificationRunnable(Context context, String uuid) {
            this.context = context;
            this.uuid = uuid;
        }

        @Override
        public void run() {
            Habit habit = source.getUserHabitWith(uuid);
            // If no habit matches the UUID, no notification is shown.
            if(habit != null) {
                String title = context.getString(R.string.habits_reminder_notification_title);
                String text = habit.getTextShort();
                nm.issueNotification(ID++, NotificationUtils.createHabitNotification(context, title, text, habit));
            }
        }

    }

}
