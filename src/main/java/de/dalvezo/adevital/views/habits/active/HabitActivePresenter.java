/*
 * Loads one of the user's habits by uuid and turns it into the texts the active-habit view shows,
 * then breaks the habit or opens its settings. present must run first, because it stores the habit
 * that breakHabit and openSettings act on. Every path through these three methods ends by calling
 * the view, so takeView must have attached one beforehand.
 */
package de.dalvezo.adevital.views.habits.active;

import android.content.res.Resources;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.dao.habit.HabitType;
import de.dalvezo.adevital.dao.habit.Tracker;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.service.HabitReminderRefresherService;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.habits.HabitsNavigator;

import javax.inject.Inject;

/**
 * Shows one of the user's habits with today's value, its goal and streak. From here the habit is
 * broken or its settings opened.
 */
public class HabitActivePresenter extends BasePresenter<IHabitActiveView> {
    private final HabitSource source;
    private final BaseActivity activity;
    private final Resources resources;
    private final HabitsNavigator navigator;
    private final ValueFormatter formatter;
    /**
     * Set by present. It is null before then, and also when the uuid matched none of the user's
     * habits.
     */
    private Habit habit;

    @Inject
    public HabitActivePresenter(HabitSource source, BaseActivity activity, Resources resources,
                                HabitsNavigator navigator, ValueFormatter formatter) {
        this.source = source;
        this.activity = activity;
        this.resources = resources;
        this.navigator = navigator;
        this.formatter = formatter;
    }

    /**
     * A habit that is no longer the user's (broken meanwhile) closes the dialog.
     */
    public void present(String uuid) {
        habit = source.getUserHabitWith(uuid);
        if (habit == null) {
            getView().close();
            return;
        }
        getView().displayHabit(habit.getCategory().title, habit.getCategory().icon, habit.getTextShort(), habit.getTextLong());
        // A fitness tip reports no progress, so all three texts are null and the view hides them
        // together with the bar.
        if (habit.getType() == HabitType.FITNESS_TIP) {
            getView().displayProgress(null, null, null, 0);
            return;
        }
        // One timestamp serves today's value, the streak and the progress, so all three refer to
        // the same moment.
        long now = System.currentTimeMillis();
        Tracker tracker = habit.getTracker();
        CharSequence valueForToday = source.getValueForToday(formatter, habit, tracker, now);
        // A null value for today picks the nothing-today text, so null is never formatted into the
        // today string.
        String today = valueForToday == null
                ? resources.getString(R.string.habits_progress_nothing_today)
                : resources.getString(R.string.habits_progress_today, valueForToday);
        // The goal is the tracker value at the currently chosen index, formatted together with the
        // tracker's param.
        CharSequence goalValue = source.getDisplayValueForGoal(tracker.values.get(tracker.getCurrentChosenValueIndex()), tracker.param, formatter);
        String goal = resources.getString(R.string.habits_goal_format, goalValue);
        int streakDays = source.calculateStreakDays(habit, now);
        String streak;
        // Streak wording: 0 days gives the keep-it-going text and 1 gives the first-streak text. A
        // value such as 5 fills the streak-days text with "5".
        if (streakDays == 0) {
            streak = resources.getString(R.string.habits_progress_keep_it_going);
        } else if (streakDays == 1) {
            streak = resources.getString(R.string.habits_progress_first_streak);
        } else {
            streak = resources.getString(R.string.habits_progress_streak_days, String.valueOf(streakDays));
        }
        // The result of calculateProgress goes unchanged to the view, which hands it straight to
        // ProgressBar.setProgress.
        getView().displayProgress(today, goal, streak, source.calculateProgress(habit, now));
    }

    public void breakHabit() {
        // The break is stored before the event is sent and the reminder refresh starts with the
        // activity as context. The view is closed only after all three.
        source.breakHabit(habit);
        Events.sendUserBrokenHabit();
        HabitReminderRefresherService.refresh(activity);
        getView().close();
    }

    public void openSettings() {
        // The dialog closes right after the navigator is asked to open this habit's settings.
        navigator.openSettings(habit);
        getView().close();
    }
}
