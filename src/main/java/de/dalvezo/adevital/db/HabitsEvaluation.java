/*
 * Filters habits and scores progress by comparing weekly average health indicators against
 * conditions, each made of a parameter, an operator and a target value. The four-argument isTrue
 * checks one condition. The trigger-list overload requires every trigger to hold, and the tracker
 * overload takes its target from the tracker's current chosen index. filterSatistyingTriggers and
 * filterSatisfyingTrackers keep the passing habits in input order. calculateProgressToTarget turns
 * a tracker condition into a percentage capped at 100, and the class keeps no state between calls.
 */
package de.dalvezo.adevital.db;

import de.dalvezo.adevital.dao.Habit;
import de.dalvezo.adevital.dao.ServerHabit;
import de.dalvezo.adevital.dao.habit.ListOfTriggers;
import de.dalvezo.adevital.dao.habit.Operator;
import de.dalvezo.adevital.dao.habit.Parameter;
import de.dalvezo.adevital.dao.habit.Tracker;
import de.dalvezo.adevital.dao.habit.Trigger;
import de.dalvezo.adevital.dao.habit.UserGendersAsInt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HabitsEvaluation {

    @Inject
    public HabitsEvaluation() {
    }

    /**
     * Returns a new list and leaves the input unchanged. A habit whose trigger list is empty
     * passes, because the list check has nothing to fail.
     */
    public List<ServerHabit> filterSatistyingTriggers(WeeklyAvgHealthIndicators healthIndicators,
                                                      List<ServerHabit> originalList) {
        List<ServerHabit> triggeringHabits = new ArrayList<>();
        for (ServerHabit habit : originalList) {
            ListOfTriggers triggers = habit.getTriggers();
            if (isTrue(healthIndicators, triggers)) {
                triggeringHabits.add(habit);
            }
        }
        return triggeringHabits;
    }

    private boolean isTrue(WeeklyAvgHealthIndicators parameterValues, ListOfTriggers triggers) {
        // Stops at the first failing trigger, so an empty trigger list yields true.
        for (Trigger trigger : triggers) {
            if (!isTrue(parameterValues, trigger.condition, trigger.param, trigger.value)) {
                return false;
            }
        }
        return true;
    }

    private boolean isTrue(WeeklyAvgHealthIndicators healthIndicators, Tracker tracker) {
        // A null tracker counts as satisfied. Otherwise the target comes from tracker.values at
        // getCurrentChosenValueIndex, so an index outside that list throws.
        return tracker == null || isTrue(healthIndicators, tracker.condition, tracker.param,
                tracker.values.get(tracker.getCurrentChosenValueIndex()));
    }

    /**
     * A parameter missing from the indicators fails whatever the operator. GENDER ignores the
     * operator and passes on an exact match or when the target is UserGendersAsInt.ANY. For other
     * parameters, LT with cur 7 and value 8 passes, while cur 8 fails.
     */
    private boolean isTrue(WeeklyAvgHealthIndicators parameterValues, Operator condition,
                           Parameter param, long value) {
        boolean result = true;
        if (!parameterValues.requiredParamIsPresent(param)) {
            result = false;
        } else if (param == Parameter.GENDER) { // special case
            long parameterValue = parameterValues.getParameterValue(param);
            result = parameterValue == value || value == UserGendersAsInt.ANY;
        } else {
            long cur = parameterValues.getParameterValue(param);
            switch (condition) {
                case LT:
                    if (cur >= value) {
                        result = false;
                    }
                    break;
                case LTE:
                    if (cur > value) {
                        result = false;
                    }
                    break;
                case GT:
                    if (cur <= value) {
                        result = false;
                    }
                    break;
                case GTE:
                    if (cur < value) {
                        result = false;
                    }
                    break;
                case EQ:
                    if (cur != value) {
                        result = false;
                    }
                    break;
                default:
                    throw new UnsupportedOperationException("Unknown operator: " + condition);
            }
        }
        return result;
    }

    /**
     * Habits without a tracker are kept, because a null tracker is treated as satisfied.
     */
    public List<Habit> filterSatisfyingTrackers(WeeklyAvgHealthIndicators healthIndicators, List<Habit> habits) {
        List<Habit> filtered = new ArrayList<>();
        for (Habit habit : habits) {
            if (isTrue(healthIndicators, habit.getTracker())) {
                filtered.add(habit);
            }
        }
        return filtered;
    }

    public boolean isTrackingSatisfied(WeeklyAvgHealthIndicators indicators, Habit habit) {
        return isTrue(indicators, habit.getTracker());
    }

    public int calculateProgressToTarget(WeeklyAvgHealthIndicators healthIndicators, Habit habit) {
        Tracker tracker = habit.getTracker();
        // A habit with no tracker reports full progress, and every other result is capped at 100
        // below.
        if (tracker == null) {
            return 100;
        }
        int progress = getProgressFor(healthIndicators, tracker.param, tracker.condition,
                tracker.values.get(tracker.getCurrentChosenValueIndex()));
        return Math.min(progress, 100);
    }

    /**
     * A missing parameter scores 0. GTE with current 6000 and target 8000 gives (6000/8000)*100 =
     * 75. LTE with current 10 and target 8 gives 80. EQ divides the smaller value by the larger,
     * so 110 against 100 gives 90, because the cast truncates 90.9.
     */
    private int getProgressFor(WeeklyAvgHealthIndicators indicators, Parameter parameter, Operator operator,
                               long value) {
        int result;
        if (!indicators.requiredParamIsPresent(parameter)) {
            // absent value of parameter means: indicator cannot be calculated, progress is undefined
            result = 0;
        } else if (parameter == Parameter.GENDER) {
            // GENDER scores all or nothing, using the same match rule as the filters.
            result = isTrue(indicators, operator, parameter, value) ? 100 : 0;
        } else {
            double current = indicators.getParameterValue(parameter);
            double target = value;
            if (parameter == Parameter.SLEEP_TOTAL) { // has bigger number than others
                current /= 1000.0;
                target /= 1000.0;
            }
            switch (operator) {
                case LT:
                case LTE:
                    result = current <= target ? 100 : (int) ((target / current) * 100);
                    break;
                case GT:
                case GTE:
                    result = current >= target ? 100 : (int) ((current / target) * 100);
                    break;
                case EQ:
                    result = (current < target ? (int) ((current / target) * 100) :
                            (current > target ? (int) ((target / current) * 100) : 100));
                    break;
                default:
                    throw new UnsupportedOperationException("Unknown operator: " + operator);
            }
        }
        return result;
    }
}
