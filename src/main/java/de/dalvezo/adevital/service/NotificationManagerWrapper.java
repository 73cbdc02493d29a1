package de.dalvezo.adevital.service;

import android.app.Notification;
import android.app.NotificationManager;

import de.dalvezo.adevital.db.UserPreferences;

import javax.inject.Inject;

public class NotificationManagerWrapper {

    private final UserPreferences prefs;
    private final NotificationManager manager;

    @Inject
    public NotificationManagerWrapper(UserPreferences prefs, NotificationManager manager) {
        this.prefs = prefs;
        this.manager = manager;
    }

    public void issueNotification(int id, Notification notification) {
        // Checked on every call, so turning notifications off stops new ones but leaves shown
        // ones. cancelAll ignores the setting.
        if (prefs.areNotificationsEnabled()) {
            manager.notify(id, notification);
        }
    }

    public void cancelAll() {
        manager.cancelAll();
    }
}
