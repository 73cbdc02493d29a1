package de.dalvezo.adevital.views.habits;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.dao.habit.HabitType;
import de.dalvezo.adevital.views.habits.fitness_tip_settings.FitnessTipSettingsActivity;
import de.dalvezo.adevital.views.habits.habit_settings.TrackableHabitSettingsActivity;
import de.dalvezo.adevital.views.habits.notification_editor.NotificationEditorActivity;

import javax.inject.Inject;

/**
 * Opens the habit screens from the activity it was created for.
 */
public class HabitsNavigator {
    private final BaseActivity activity;

    @Inject
    public HabitsNavigator(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * A fitness tip has reminders to edit, a habit has its goal and progress notifications.
     */
    public void openSettings(Habit habit) {
        if (habit.getType() == HabitType.FITNESS_TIP) {
            FitnessTipSettingsActivity.start(activity, habit.getGuid());
        } else {
            TrackableHabitSettingsActivity.start(activity, habit.getGuid());
        }
    }

    /**
     * Index -1 adds a new reminder.
     */
    public void openReminderEditor(String habitUuid, int index) {
        NotificationEditorActivity.startFor(activity, habitUuid, index);
    }
}
