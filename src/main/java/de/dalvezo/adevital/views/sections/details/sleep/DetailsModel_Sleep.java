/*
 * Immutable summary of one night's sleep for the details screen, combining the night's durations
 * with the list of intervals shown as rows.
 */
package de.dalvezo.adevital.views.sections.details.sleep;

import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.views.sections.sleep.SleepIntervalModel;

import java.util.List;

public class DetailsModel_Sleep implements ViewModel {

    public final long timestampStart;
    /**
     * Wake time minus session start, in the same units as the session model's values the
     * datasource passes in.
     */
    public final long duration;
    public final long deepSleep;
    public final long shallowSleep;
    public final long totalSleep;
    /**
     * The list is stored as given, so later changes to the caller's list show through this model.
     */
    public final List<SleepIntervalModel> intervals;

    public DetailsModel_Sleep(long timestampStart, long duration, long deepSleep, long shallowSleep, long totalSleep, List<SleepIntervalModel> intervals) {
        this.timestampStart = timestampStart;
        this.duration = duration;
        this.deepSleep = deepSleep;
        this.shallowSleep = shallowSleep;
        this.totalSleep = totalSleep;
        this.intervals = intervals;
    }

    @Override
    public long getTimestamp() {
        return timestampStart;
    }
}
