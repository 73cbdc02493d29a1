/*
 * Contract a reminder-editing screen implements so its controller can toggle progress and the add
 * button, set titles and the reminder's time, and show the delete menu, an unsynced dialog or a
 * count-exceeded error.
 */
package de.dalvezo.adevital.views.edit_named_reminder;

import android.support.annotation.StringRes;

import de.dalvezo.adevital.base.IView;

public interface IEditNamedReminderView extends IView {
    void setProgressVisible(boolean visible);

    void setAddNewEntryBtnEnabled(boolean enabled);

    void displayDeleteMenu();

    void displayToolbarTitle(@StringRes int titleRes);

    void displayButtonTitle(@StringRes int titleRes);

    void displayReminderTitle(String title);

    void displayReminderTimestamp(long timestamp);

    void displayReminderNotSyncedDialog();

    void displayRemindersCountExceededError();
}
