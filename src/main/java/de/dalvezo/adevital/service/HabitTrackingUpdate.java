package de.dalvezo.adevital.service;

import android.support.annotation.IntDef;

import de.dalvezo.adevital.dao.Habit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Pairs a habit with one status value. Both fields are final.
 */
public class HabitTrackingUpdate {

    /**
     * HabitTrackingService switches on these values, so they must stay distinct. Values 0–7 are
     * listed in Status.
     */
    public static final int STATUS_HABIT_STREAK_BROKEN = 0;
    public static final int STATUS_HABIT_STREAK_BEGAN = 1;
    public static final int STATUS_HABIT_STREAK_INCREASE = 2;
    public static final int STATUS_HABIT_STREAK_DECREASE = 3;
    public static final int STATUS_25_GOAL_ACHIEVED = 4;
    public static final int STATUS_50_GOAL_ACHIEVED = 5;
    public static final int STATUS_75_GOAL_ACHIEVED = 6;
    public static final int STATUS_100_GOAL_ACHIEVED = 7;


    public final Habit habit;
    public final int trackingStatus;

    HabitTrackingUpdate(Habit habit, @Status int trackingStatus) {
        this.habit = habit;
        this.trackingStatus = trackingStatus;
    }

    /**
     * Source retention means only lint checks arguments. At runtime any int is accepted.
     */
    @IntDef({STATUS_HABIT_STREAK_BROKEN, STATUS_HABIT_STREAK_BEGAN, STATUS_HABIT_STREAK_INCREASE, STATUS_HABIT_STREAK_DECREASE, STATUS_25_GOAL_ACHIEVED, STATUS_50_GOAL_ACHIEVED, STATUS_75_GOAL_ACHIEVED, STATUS_100_GOAL_ACHIEVED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

}
