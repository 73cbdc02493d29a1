/*
 * An immutable, serializable activity reading whose values are already strings. The public
 * constructor always marks it as real data. `noData()` returns an instance flagged as empty with
 * every value null, so callers check `isNoData()` before reading the fields.
 */
package de.dalvezo.adevital.shared.entity;

import java.io.Serializable;

public class ActivityEntity implements Entity, Serializable {
    static final long serialVersionUID = 1L;

    public final String timestamp;
    public final String calories;
    public final String steps;
    public final String distance;
    private final boolean isNoData;

    public ActivityEntity(String timestamp, String calories, String steps, String distance) {
        this(timestamp, calories, steps, distance, false);
    }

    private ActivityEntity(String timestamp, String calories, String steps, String distance, boolean isNoData) {
        this.timestamp = timestamp;
        this.calories = calories;
        this.steps = steps;
        this.distance = distance;
        this.isNoData = isNoData;
    }

    /**
     * Leaves out the no-data flag, so a `noData()` instance prints "null" for each value.
     */
    @Override
    public String toString() {
        return "ActivityEntity{" +
                "timestamp=" + timestamp +
                ", calories=" + calories +
                ", steps=" + steps +
                ", distance=" + distance +
                '}';
    }

    @Override
    public boolean isNoData() {
        return isNoData;
    }

    public static ActivityEntity noData() {
        return new ActivityEntity(null, null, null, null, true);
    }
}
