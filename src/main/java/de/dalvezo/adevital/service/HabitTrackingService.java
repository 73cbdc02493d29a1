package de.dalvezo.adevital.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.db.UserSource;

import java.util.List;

import javax.inject.Inject;

import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_100_GOAL_ACHIEVED;
import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_25_GOAL_ACHIEVED;
import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_50_GOAL_ACHIEVED;
import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_75_GOAL_ACHIEVED;
import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_HABIT_STREAK_BEGAN;
import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_HABIT_STREAK_BROKEN;
import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_HABIT_STREAK_INCREASE;

/**
 * Each start intent runs one evaluation and posts one notification per returned update.
 */
public class HabitTrackingService extends IntentService {

    /**
     * Static and incremented per notification, so each update gets its own id and does not replace
     * the previous one. It restarts at 1000 with the process.
     */
    private static int NOTIFICATION_ID = 1000;

    @Inject HabitTrackingEvaluator evaluator;

    @Inject HabitSource source;

    @Inject UserSource userSource;

    @Inject NotificationManagerWrapper nm;

    public HabitTrackingService() {
        super("HabitTrackingService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AdeApp.getAppComponent(this).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // With no current user nothing is evaluated, so streaks and notification times stay as
        // they are.
        if (userSource.getCurrentUser() != null) {
            long now = System.currentTimeMillis();
            List<HabitTrackingUpdate> statuses = evaluator.evaluate(now);
            for (HabitTrackingUpdate r : statuses) {
                createNotification(this, r);
            }
        }
    }

    private void createNotification(Context context, HabitTrackingUpdate update) {
        // The habit is reloaded by guid, and the update is dropped if it no longer exists.
        Habit habit = source.getUserHabitWith(update.habit.getGuid());
        if (habit == null) return;

        String title;
        String text;
        // STATUS_HABIT_STREAK_DECREASE falls to default and posts nothing.
        switch (update.trackingStatus) {
            case STATUS_HABIT_STREAK_BROKEN:
                title = getString(R.string.habits_tracking_title_streak_broken);
                text = getString(R.string.habits_tracking_message_streak_broken);
                break;
            case STATUS_HABIT_STREAK_BEGAN:
                title = getString(R.string.habits_tracking_title_streak_began);
                text = getString(R.string.habits_tracking_message_streak_began);
                break;
            case STATUS_HABIT_STREAK_INCREASE:
                title = getString(R.string.habits_tracking_title_streak_increase);
                text = getString(R.string.habits_tracking_message_streak_increase);
                break;
            case STATUS_25_GOAL_ACHIEVED:
                // Goal updates reuse the streak-began title. Only the text carries the percent.
                title = getString(R.string.habits_tracking_title_streak_began);
                text = getString(R.string.habit_notification_goal_notification_format, 25);
                break;
            case STATUS_50_GOAL_ACHIEVED:
                title = getString(R.string.habits_tracking_title_streak_began);
                text = getString(R.string.habit_notification_goal_notification_format, 50);
                break;
            case STATUS_75_GOAL_ACHIEVED:
                title = getString(R.string.habits_tracking_title_streak_began);
                text = getString(R.string.habit_notification_goal_notification_format, 75);
                break;
             case STATUS_100_GOAL_ACHIEVED:
                title = getString(R.string.habits_tracking_title_streak_began);
                text = getString(R.string.habit_notification_goal_notification_daily_goal_completed);
                break;
            default:
                return;
        }
        Notification n = NotificationUtils.createHabitNotification(context, title, text, habit);
        // Post-increment, so the first notification uses 1000. The wrapper skips posting when the
        // user has turned notifications off.
        nm.issueNotification(NOTIFICATION_ID++, n);
    }

    /**
     * Starts the service at once. Nothing is scheduled here.
     */
    public static void schedule(Context context) {
        Intent intent = new Intent(context, HabitTrackingService.class);
        context.startService(intent);
    }

}
