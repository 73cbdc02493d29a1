/*
 * Builds the reminder list for a fitness tip and acts on its rows. present loads the habit by uuid
 * and formats each reminder's hour and minute into a time text. Toggling a switch changes that
 * reminder inside the loaded habit and saves the whole habit. Tapping a row or the add button
 * opens the reminder editor. present must run before the other methods, since they use the habit
 * it stores.
 */
package de.dalvezo.adevital.views.habits.fitness_tip_settings;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.dao.habit.Reminder;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.habits.HabitsNavigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists a fitness tip's reminders. A reminder is switched on or off here and stored at once; it is
 * edited, or a new one added, in the reminder editor.
 */
public class FitnessTipSettingsPresenter extends BasePresenter<IFitnessTipSettingsView> {
    private final HabitsNavigator navigator;
    private final HabitSource source;
    private final Analytics analytics;
    private final ValueFormatter formatter;
    /**
     * Set by present. The reminder list handed to the view is this habit's own list.
     */
    private Habit habit;

    @Inject
    public FitnessTipSettingsPresenter(HabitsNavigator navigator, HabitSource source, Analytics analytics, ValueFormatter formatter) {
        this.navigator = navigator;
        this.source = source;
        this.analytics = analytics;
        this.formatter = formatter;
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
        getView().displayTitle(habit.getTextShort());
        // times is built in the same order as getReminders(), so index i of both lists is the same
        // reminder, which the adapter relies on.
        List<String> times = new ArrayList<>();
        for (Reminder reminder : habit.getReminders()) {
            times.add(formatter.presentTime(reminder.getHour(), reminder.getMinute()));
        }
        getView().displayReminders(times, habit.getReminders());
    }

    public void onReminderClicked(int index) {
        // The editor receives the habit guid and the index of the tapped reminder within
        // getReminders().
        navigator.openReminderEditor(habit.getGuid(), index);
    }

    public void onReminderEnabledChanged(int index, boolean enabled) {
        // Changes the reminder object inside the stored habit, then writes the whole habit through
        // source.updateHabit.
        habit.getReminders().get(index).setEnabled(enabled);
        source.updateHabit(habit);
    }

    public void addReminder() {
        analytics.event(R.string.screen_habits, R.string.event_habits_add_reminder, habit.getGuid());
        // An index of -1 stands for a new reminder, unlike the 0-based index of an existing one.
        navigator.openReminderEditor(habit.getGuid(), -1);
    }
}
