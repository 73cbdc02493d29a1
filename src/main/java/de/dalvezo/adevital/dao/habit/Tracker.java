/*
 * Tests a Parameter with an Operator against one or more candidate values and keeps a mutable
 * index of the value currently chosen. Equality and hash code include that index. Two trackers
 * with the same condition but different choices are therefore unequal, and changing the index
 * changes the hash.
 */
package de.dalvezo.adevital.dao.habit;

import java.util.Arrays;
import java.util.List;

public class Tracker {
    public final Parameter param;
    public final Operator condition;
    public final List<Long> values;
    /**
     * Starts at 0, the first value. Nothing checks it against the size of values.
     */
    private int currentChosenValueIndex = 0;

    public Tracker(Parameter param, Operator condition, long value) {
        if (param == null || condition == null)
            throw new IllegalArgumentException("One of the arguments is null");
        this.param = param;
        this.condition = condition;
        // Arrays.asList boxes the long into a fixed-size one-element list, so calling add or
        // remove on values throws UnsupportedOperationException.
        this.values = Arrays.asList(value);
    }

    public Tracker(Parameter param, Operator condition, List<Long> values) {
        if (param == null || condition == null || values == null)
            throw new IllegalArgumentException("One of the arguments is null");
        this.param = param;
        this.condition = condition;
        // The caller's list is kept by reference rather than copied, so changes made through
        // another reference show up here.
        this.values = values;
    }

    public int getCurrentChosenValueIndex() {
        return currentChosenValueIndex;
    }

    public void setCurrentChosenValueIndex(int currentChosenValueIndex) {
        this.currentChosenValueIndex = currentChosenValueIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Tracker tracker = (Tracker) o;

        // The values are compared with List.equals, element by element. A one-element list from
        // the first constructor therefore equals any list holding the same single Long.
        if (currentChosenValueIndex != tracker.currentChosenValueIndex)
            return false;
        if (param != tracker.param)
            return false;
        if (condition != tracker.condition)
            return false;
        return values.equals(tracker.values);
    }

    @Override
    public int hashCode() {
        int result = param.hashCode();
        result = 31 * result + condition.hashCode();
        result = 31 * result + values.hashCode();
        // The chosen index is part of the hash, just as it is part of equals.
        result = 31 * result + currentChosenValueIndex;
        return result;
    }
}
