/*
 * Keeps one reminder under edit and writes it back into its habit. present loads the habit by uuid
 * and calls source.detach on it. It then picks the reminder: a new one for index -1, the stored
 * one at a valid index, or otherwise it closes the view. The view's callbacks change that reminder
 * in memory. saveReminder or deleteNotification changes the habit's reminder list and passes the
 * whole habit to updateHabit. takeView and present must run before the other methods, since they
 * read the view, habit and reminder.
 */
package de.dalvezo.adevital.views.habits.notification_editor;

import android.content.res.Resources;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.dao.habit.ListOfReminders;
import de.dalvezo.adevital.dao.habit.Reminder;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.db.UserPreferences;

import java.util.Calendar;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class NotificationEditorPresenter extends BasePresenter<INotificationEditorView> {

    private final Resources resources;
    private final HabitSource source;
    private final UserPreferences preferences;
    /**
     * habit, reminder and index are all set by present. Before present runs they are null, null
     * and 0.
     */
    private Habit habit;
    private Reminder reminder;
    private int index;

    @Inject
    public NotificationEditorPresenter(Resources resources, HabitSource source, UserPreferences preferences) {
        this.resources = resources;
        this.source = source;
        this.preferences = preferences;
    }

    public void present(String uuid, int index) {
        habit = source.getUserHabitWith(uuid);
        source.detach(habit);
        assert habit != null;
        this.index = index;
        // -1 means a new reminder. It starts at the current hour and minute and is enabled. For
        // example, at 14:05 it becomes hour 14, minute 5.
        if (index == -1) {
            Calendar c = Calendar.getInstance();
            reminder = new Reminder(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        } else if (index < habit.getReminders().size()) {
            reminder = habit.getReminders().get(index);
        } else {
            // Returning here leaves reminder null, which is why setHour and setMinute check for
            // null.
            getView().showDeletedAndQuit();
            return;
        }
        display();
    }

    private void display() {
        getView().displayNotificationEnabled(reminder.isEnabled());
        // Labels are 1-based, so index 2 shows as 3. A new reminder is labelled with the position
        // it will be appended at.
        int displayedIndex = index == -1 ? (habit.getReminders().size() + 1) : (index + 1);
        getView().setToolbarTitle(resources.getString(R.string.habits_notification_toolbar_title_format, displayedIndex));
        getView().setSaveBtnText(resources.getString(R.string.habits_notification_save_btn_format, displayedIndex));
        // This takes today's date at midnight and sets the reminder's hour and minute. For
        // example, a 7:30 reminder becomes today at 07:30:00.000, shown in the user's chosen time
        // format.
        getView().displayTime(DateTime.now().withMillisOfDay(0).withHourOfDay(reminder.getHour()).withMinuteOfHour(reminder.getMinute()), preferences.getTimeFormat());
        if (index != -1) {
            getView().displayDeleteMenu();
        }
    }

    public void saveReminder() {

        ListOfReminders reminders = habit.getReminders();
        // A new reminder is appended, matching the size+1 label shown for it. An existing one
        // replaces the entry at its position, which present confirmed was in range.
        if (index == -1) {
            reminders.add(reminder);
        } else {
            reminders.set(index, reminder);
        }
        source.updateHabit(habit);
        getView().showSavedAndQuit();
    }

    public void onReminderStatusChanged(boolean isChecked) {
        reminder.setEnabled(isChecked);
    }

    public void deleteNotification() {
        // With index -1 nothing has been stored yet, so the list and source are left untouched and
        // only the view is closed.
        if (index != -1) {
            ListOfReminders reminders = habit.getReminders();
            reminders.remove(index);
            source.updateHabit(habit);
        }
        getView().showDeletedAndQuit();
    }

    /**
     * This guard covers the case where present closed the view without setting a reminder.
     */
    public void setHour(int val) {
        if (reminder != null)
            this.reminder.setHour(val);
    }

    public void setMinute(int val) {
        if (reminder != null)
            this.reminder.setMinute(val);
    }
}
