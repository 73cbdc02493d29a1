package de.dalvezo.adevital.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.NonNull;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.views.main_screen.MainScreenActivity;

/**
 * Builds notifications that open MainScreenActivity on a habit or a habit suggestion.
 */
public class NotificationUtils {

    public static Notification createHabitNotification(Context context, String title, String text, @NonNull Habit habit) {
        Notification.Builder b = new Notification.Builder(context);
        b.setSmallIcon(R.mipmap.ic_launcher);
        b.setContentTitle(title);
        b.setContentText(text);
        Intent intent = MainScreenActivity.intentForOpenAndShowHabit(context, habit.getGuid());
        // Request code 0 is shared. If two intents differ only in extras, they map to one
        // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the latest.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        b.setContentIntent(pi);
        // Removed when tapped. FLAG_ONE_SHOT lets the PendingIntent fire only once.
        b.setAutoCancel(true);
        // Maximum priority with the default notification sound.
        b.setPriority(Notification.PRIORITY_MAX);
        Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        b.setSound(notificationUri);
        return b.build();
    }
    public static Notification createHabitOfferNotification(Context context, String title, String text,  @NonNull String uuid) {
        Notification.Builder b = new Notification.Builder(context);
        b.setSmallIcon(R.mipmap.ic_launcher);
        b.setContentTitle(title);
        b.setContentText(text);
        Intent intent = MainScreenActivity.intentForOpenAndShowHabitSuggestion(context, uuid);
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        b.setContentIntent(pi);
        b.setAutoCancel(true);
        b.setPriority(Notification.PRIORITY_MAX);
        Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        b.setSound(notificationUri);
        return b.build();
    }
}
