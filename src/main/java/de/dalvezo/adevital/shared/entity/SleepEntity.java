/*
 * An immutable sleep summary whose time range and durations are strings. The public constructor
 * always marks real data. `noData()` returns a flagged instance with every value null.
 */
package de.dalvezo.adevital.shared.entity;

import java.io.Serializable;

public class SleepEntity implements Entity, Serializable {
    static final long serialVersionUID = 1L;

    public final String timeRange;
    public final String totalSleepDuration;

    public final String shallowSleepDuration;
    public final String awakeDuration;
    public final String deepSleepDuration;
    private final boolean isNoData;

    /**
     * This class takes a time range where the other readings take a timestamp. All five parameters
     * are Strings, so a swapped pair compiles unnoticed.
     */
    public SleepEntity(final String timeRange, String totalSleepDuration, String shallowSleepDuration, String awakeDuration, String deepSleepDuration) {
        this(timeRange, totalSleepDuration, shallowSleepDuration, awakeDuration, deepSleepDuration, false);
    }

    private SleepEntity(String timeRange, String totalSleepDuration, String shallowSleepDuration, String awakeDuration, String deepSleepDuration, boolean isNoData) {
        this.timeRange = timeRange;
        this.totalSleepDuration = totalSleepDuration;
        this.shallowSleepDuration = shallowSleepDuration;
        this.awakeDuration = awakeDuration;
        this.deepSleepDuration = deepSleepDuration;
        this.isNoData = isNoData;
    }

    @Override
    public boolean isNoData() {
        return isNoData;
    }

    /**
     * All five values are null, so readers must check `isNoData()` first.
     */
    public static SleepEntity noData() {
        return new SleepEntity(null, null, null, null, null, true);
    }
}
