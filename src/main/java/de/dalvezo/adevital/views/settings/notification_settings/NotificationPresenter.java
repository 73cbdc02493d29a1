/*
 * Passes the notifications-enabled flag straight through to UserPreferences. It keeps no state of
 * its own and is typed on the plain IView, so it needs no particular view.
 */
package de.dalvezo.adevital.views.settings.notification_settings;

import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.db.UserPreferences;

import javax.inject.Inject;

/**
 * The app's own notifications (reminders, habits) on or off.
 */
public class NotificationPresenter extends BasePresenter<IView> {

    private final UserPreferences preferences;

    @Inject
    public NotificationPresenter(UserPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean areNotificationsEnabled() {
        return preferences.areNotificationsEnabled();
    }

    public void setNotificationsEnabled(boolean enabled) {
        preferences.setNotificationsEnabled(enabled);
    }
}
