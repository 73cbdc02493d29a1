package de.dalvezo.adevital.service;

import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.dao.habit.HabitNotification;
import de.dalvezo.adevital.dao.habit.HabitType;
import de.dalvezo.adevital.db.HabitSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_100_GOAL_ACHIEVED;
import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_25_GOAL_ACHIEVED;
import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_50_GOAL_ACHIEVED;
import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_75_GOAL_ACHIEVED;
import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_HABIT_STREAK_BEGAN;
import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_HABIT_STREAK_BROKEN;
import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_HABIT_STREAK_DECREASE;
import static de.dalvezo.adevital.service.HabitTrackingUpdate.STATUS_HABIT_STREAK_INCREASE;

/**
 * Compares each accepted habit's stored streak with its current one. Persists the new streak, the
 * tracking time and the times of any notifications fired.
 */
public class HabitTrackingEvaluator {

    private final HabitSource habitSource;

    @Inject
    public HabitTrackingEvaluator(HabitSource habitSource) {
        this.habitSource = habitSource;
    }

    /**
     * Only HABIT-type habits with streak notifications enabled are looked at or saved. One habit
     * can yield a streak status plus goal statuses.
     */
    public List<HabitTrackingUpdate> evaluate(long now) {
        List<HabitTrackingUpdate> statuses = new ArrayList<>();
        List<Habit> habits = habitSource.getCurrentAcceptedHabits();
        for (Habit h : habits) {
            if (h.getType() == HabitType.HABIT && habitSource.shouldDisplayStreakNotifications(h)) {
                int previousStreakDays = h.getLastUpdatedStreakDays();
                int currentStreakDays = habitSource.calculateStreakDays(h, now);
                boolean stepsHabit = habitSource.isStepsHabit(h);
                // Broken and began are tested before increase, so 0 to 3 gives BEGAN, never
                // INCREASE. A steps habit without weekly competition gets no status in that case.
                if (previousStreakDays > 0 && currentStreakDays == 0) {
                    statuses.add(new HabitTrackingUpdate(h, STATUS_HABIT_STREAK_BROKEN));
                } else if (previousStreakDays == 0 && currentStreakDays > 0) {
                    if (!stepsHabit || habitSource.shouldDisplayWeeklyGoalCompetitionForStepsHabit(h))
                        statuses.add(new HabitTrackingUpdate(h, STATUS_HABIT_STREAK_BEGAN));
                } else if (previousStreakDays < currentStreakDays) {
                    statuses.add(new HabitTrackingUpdate(h, STATUS_HABIT_STREAK_INCREASE));
                } else if (previousStreakDays > currentStreakDays) {
                    statuses.add(new HabitTrackingUpdate(h, STATUS_HABIT_STREAK_DECREASE));
                }

                // Stored before the steps check and saved by updateHabit below. The next run
                // compares against this value.
                h.setLastUpdatedStreakDays(currentStreakDays);
                h.setLastTrackingTimestamp(now);


                // special case, check steps counter
                if (stepsHabit) {
                    int percent = habitSource.calculateStepsDailyProgress(h, now);
                    // Midnight of now's day in the default time zone. Compared with each
                    // notification's last day so a threshold fires at most once per calendar day.
                    DateTime today = new DateTime(now).millisOfDay().withMinimumValue();
                    for (HabitNotification notification : h.getNotifications()) {
                        DateTime lastNotificationTime = new DateTime(notification.getLastTimeNotified())
                                .millisOfDay().withMinimumValue();
                        boolean canNotify = !today.isEqual(lastNotificationTime);
                        // Bands are 25–49, 50–74, 75–99 and exactly 100. For example, 60 matches
                        // only a notification whose percent is 50, and values above 100 match
                        // none.
                        if (inRange(percent, 25, 49) && notification.getPercent() == 25 && notification.isEnabled() && canNotify) {
                            notification.setLastTimeNotified(now);
                            statuses.add(new HabitTrackingUpdate(h, STATUS_25_GOAL_ACHIEVED));
                        } else if (inRange(percent, 50, 74) && notification.getPercent() == 50 && notification.isEnabled() && canNotify) {
                            notification.setLastTimeNotified(now);
                            statuses.add(new HabitTrackingUpdate(h, STATUS_50_GOAL_ACHIEVED));
                        } else if (inRange(percent, 75, 99) && notification.getPercent() == 75 && notification.isEnabled() && canNotify) {
                            notification.setLastTimeNotified(now);
                            statuses.add(new HabitTrackingUpdate(h, STATUS_75_GOAL_ACHIEVED));
                        } else if (percent == 100 && notification.getPercent() == 100 && notification.isEnabled() && canNotify) {
                            notification.setLastTimeNotified(now);
                            statuses.add(new HabitTrackingUpdate(h, STATUS_100_GOAL_ACHIEVED));
                        }
                    }
                }

                // Saves the streak, the timestamp and any notification times changed above.
                habitSource.updateHabit(h);
            }
        }

        return statuses;
    }

    /**
     * Both ends are inclusive.
     */
    private boolean inRange(int val, int min, int max) {
        return val <= max && val >= min;
    }

}
