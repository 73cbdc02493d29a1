/*
 * Loads a user habit by uuid, detaches it from the HabitSource, and feeds the view its title, goal
 * choices and notification state. The goal and switch callbacks only mutate that detached habit.
 * save() writes it back with updateHabit, records an analytics event with the habit's guid and
 * closes the view. present must run after takeView and before any callback, since every callback
 * dereferences habit.
 */
package de.dalvezo.adevital.views.habits.habit_settings;

import android.content.Context;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.dao.habit.HabitNotification;
import de.dalvezo.adevital.dao.habit.Tracker;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Edits a tracked habit's goal and notifications on a detached copy, which is stored on save.
 */
public class TrackableHabitSettingsPresenter extends BasePresenter<ITrackableHabitSettingsView> {
    private final HabitSource source;
    private final ValueFormatter formatter;
    private final Context context;
    private final Analytics analytics;
    /**
     * Set by present. It is null until then, and also when the uuid matched nothing, in which case
     * the view is closed.
     */
    private Habit habit;

    @Inject
    public TrackableHabitSettingsPresenter(HabitSource source, ValueFormatter formatter, Context context, Analytics analytics) {
        this.source = source;
        this.formatter = formatter;
        this.context = context;
        this.analytics = analytics;
    }

    /**
     * A habit that is no longer the user's closes the screen.
     */
    public void present(String uuid) {
        habit = source.getUserHabitWith(uuid);
        if (habit == null) {
            getView().close();
            return;
        }
        // Detaching happens before the view is shown, so no callback can change the stored habit
        // before save.
        source.detach(habit);
        getView().displayTitle(habit.getTextShort());
        Tracker tracker = habit.getTracker();
        List<String> goals = new ArrayList<>();
        // One label per tracker value, in order, so a spinner position is an index into
        // tracker.values. For example, three values with a current index of 1 show three entries
        // with the second selected.
        for (Long value : tracker.values) {
            goals.add(source.getDisplayValueForGoal(value, tracker.param, formatter).toString());
        }
        getView().displayGoals(goals, tracker.getCurrentChosenValueIndex());
        if (source.isStepsHabit(habit)) {
            List<String> labels = new ArrayList<>();
            // labels and notifications stay index-aligned: label i describes notification i of the
            // same list.
            for (HabitNotification notification : habit.getNotifications()) {
                labels.add(labelFor(notification));
            }
            getView().displayProgressNotifications(labels, habit.getNotifications());
        } else {
            getView().displayNotificationEnabled(habit.getNotificationEnabled());
        }
    }

    private String labelFor(HabitNotification notification) {
        // Weekly notifications share one fixed label. Daily ones treat 100 or more as reaching the
        // goal, for example 120 gives the daily-goal text, while 50 fills the percent format with
        // 50.
        if (notification.getType() == HabitNotification.Type.WEEKLY) {
            return context.getString(R.string.habits_notification_weekly_goal);
        }
        if (notification.getPercent() >= 100) {
            return context.getString(R.string.habits_notification_daily_goal);
        }
        return context.getString(R.string.habits_notification_daily_percent_format, notification.getPercent());
    }

    public void onGoalChosen(int index) {
        // Only the detached copy changes. The index is the spinner position and is not
        // range-checked here.
        habit.getTracker().setCurrentChosenValueIndex(index);
    }

    public void onNotificationEnabledChanged(boolean enabled) {
        habit.setNotificationEnabled(enabled);
    }

    public void save() {
        // Writes the whole edited habit back, so changes from both callbacks are stored together.
        source.updateHabit(habit);
        analytics.event(R.string.screen_habits, R.string.event_habits_settings_saved, habit.getGuid());
        getView().close();
    }
}
