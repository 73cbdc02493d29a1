/*
 * Keeps a local cache of hourly fitness intervals filled for the hours around the app's own
 * activity data. updateCache compares the latest cached timestamp with the first and last activity
 * entries and picks which windows to fetch. Each window goes through queryAndUpdateFitnessCache,
 * which loads sessions from the fetcher, stores them and advances the cache's last-cached marker.
 * After a run that does not throw, it records the sync time and posts an activity-section change
 * event. destroy releases the fetcher and belongs after the last update.
 */
package de.dalvezo.adevital.fit;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.FitnessCache;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class FitnessCacheUpdater {
    /**
     * Look-back used when the cache is empty: the first fetch window reaches back one month.
     */
    private static final int FITNESS_RETROSPECTIVE_IN_MONTHS = 1;
    private final DbImpl db;
    private final FitnessCache cache;
    private final FitnessSessionFetcher fetcher;
    private final ActivitySource activitySource;
    private final FitnessPreferences fitnessPreferences;


    @Inject
    public FitnessCacheUpdater(DbImpl db, FitnessCache cache, FitnessSessionFetcher fetcher,
                               ActivitySource activitySource, FitnessPreferences fitnessPreferences) {
        this.db = db;
        this.cache = cache;
        this.fetcher = fetcher;
        this.activitySource = activitySource;
        this.fitnessPreferences = fitnessPreferences;
    }

    public void destroy() {
        fetcher.destroy();
    }

    /**
     * currentTimestamp sets the right end of any window that reaches now; both thrown
     * IllegalStateExceptions skip the sync-time write and the event at the end.
     */
    public void updateCache(long currentTimestamp) {
        long lastCachedTimestamp = cache.getLatestCachedEntryTimestamp();

        long firstActivityEntryTimestamp = activitySource.getFirstActivityEntryTimestamp();
        long lastActivityEntryTimestamp = activitySource.getLastActivityEntryTimestamp();

        // With any tracker in the device store, only the gap before the first activity entry is
        // filled; hours after it are not fetched here.
        boolean isTrackerSynced = db.devices().hasAnyTracker();
        if (isTrackerSynced) {
            // {last cached hr} [sync cache from here] => {activity first hr}
            if (lastCachedTimestamp < firstActivityEntryTimestamp)
                updateCacheToTheLeftOfActivity(firstActivityEntryTimestamp, lastCachedTimestamp);
        } else {
            // A first-activity timestamp of 0 is treated as no activity data, so the window runs
            // from the cache straight up to now.
            if (firstActivityEntryTimestamp == 0) {
                //  {last cached hr}) [sync cache from here] => now
                updateCacheFromTheLastCachedPoint(lastCachedTimestamp, currentTimestamp);
            } else {
                // The cache ends before the activity data starts, so both the gap before the first
                // entry and the span from the last entry to now are filled.
                if (lastCachedTimestamp < firstActivityEntryTimestamp) {
                    if (firstActivityEntryTimestamp > lastActivityEntryTimestamp || firstActivityEntryTimestamp < 0)
                        throw new IllegalStateException("This should've never happened: firstActivityEntryTimestamp > lastActivityEntryTimestamp || firstActivityEntryTimestamp < 0");

                    //    {last cached hr} [sync cache from here] => {activity first hr} ... {activity last hr} [sync cache from here] => now
                    updateCacheToTheLeftOfActivity(firstActivityEntryTimestamp, lastCachedTimestamp);
                    updateCacheToTheRightOfActivityFirstTime(currentTimestamp, lastActivityEntryTimestamp);
                } else {
                    // The cache already reaches the last activity entry, so only the stretch after
                    // it is fetched again; a cache ending inside the activity span is treated as
                    // an error.
                    if (lastCachedTimestamp >= lastActivityEntryTimestamp) {
                        //  {activity last hr} => {last cached hr} [sync cache from here] => now

                        updateCacheToTheRightOfActivityAgain(currentTimestamp, lastActivityEntryTimestamp, lastCachedTimestamp);
                    } else {
                        throw new IllegalStateException(String.format(Locale.getDefault(), "Unexpected behaviour: \nlatestCachedTimestamp=%s,\n lastActivity=%s, \nfirstActivity=%s",
                                DateUtils.format(lastCachedTimestamp, DateUtils.FormatStyle.DATE_AND_TIME),
                                DateUtils.format(lastActivityEntryTimestamp, DateUtils.FormatStyle.DATE_AND_TIME),
                                DateUtils.format(firstActivityEntryTimestamp, DateUtils.FormatStyle.DATE_AND_TIME)));
                    }
                }
            }
        }

        // Stores the wall-clock time of this run rather than the passed currentTimestamp.
        fitnessPreferences.setLastSyncTime(System.currentTimeMillis());
        Events.sendSectionChangeEvent(AssociatedScreen.ACTIVITY_SECTION);
    }


    // {last cached hr} [sync cache from here] => {activity first hr}
    void updateCacheToTheLeftOfActivity(long firstActivityEntryTimestamp, long lastCachedTimestamp) {
        // Ends one hour before the first activity hour; for example, a first entry at 10:30 gives
        // 09:30, cut to the 09:00 hour.
        long to = truncHr(new DateTime(firstActivityEntryTimestamp).minusHours(1).getMillis());
        // With an empty cache (0), the window starts a month before its end; otherwise it starts
        // 24 hours before the last cached point, so that day is fetched again. For example, last
        // cached 14:00 gives a start at 14:00 the day before.
        long from = lastCachedTimestamp == 0 ? truncHr(new DateTime(to).minusMonths(FITNESS_RETROSPECTIVE_IN_MONTHS).getMillis())
                : truncHr(new DateTime(lastCachedTimestamp).minusHours(24).getMillis());
        queryAndUpdateFitnessCache(from, to);
    }


    // {activity last hr} [sync cache from here] => now
    void updateCacheToTheRightOfActivityFirstTime(long currentTimestamp, long lastActivityEntryTimestamp) {
        // One hour past now, so the current, still-running hour is included.
        long to = truncHr(new DateTime(currentTimestamp).plusHours(1).getMillis());
        // Starts at the hour after the last activity entry, so the window does not overlap
        // activity hours.
        long from = truncHr(new DateTime(lastActivityEntryTimestamp).plusHours(1).getMillis());
        queryAndUpdateFitnessCache(from, to);
    }

    // {activity last hr} => [sync cache from here] => last cached hr => now
    void updateCacheToTheRightOfActivityAgain(long currentTimestamp, long lastActivityEntryTimestamp, long latestCachedTs) {
        long to = truncHr(new DateTime(currentTimestamp).plusHours(1).getMillis());
        // Example: last activity 10:15 and last cached 18:00 give 18:00 the day before, which is
        // at or before 10:00, so the start becomes 11:00.
        long from = truncHr(new DateTime(latestCachedTs).minusHours(24).getMillis());
        // Clamped so the 24-hour re-fetch starts no earlier than the hour after the last activity
        // hour.
        if (from <= truncHr(lastActivityEntryTimestamp))
            from = truncHr(new DateTime(lastActivityEntryTimestamp).plusHours(1).getMillis());
        queryAndUpdateFitnessCache(from, to);
    }

    // {last cached hr} [sync cache from here] => now
    void updateCacheFromTheLastCachedPoint(long lastCachedTimestamp, long currentTimestamp) {
        // Same start rule as the left fill: one month back from now for an empty cache, else 24
        // hours before the last cached point.
        long from = lastCachedTimestamp == 0 ? truncHr(new DateTime(currentTimestamp).minusMonths(FITNESS_RETROSPECTIVE_IN_MONTHS).getMillis())
                : truncHr(new DateTime(lastCachedTimestamp).minusHours(24).getMillis());
        long to = truncHr(new DateTime(currentTimestamp).plusHours(1).getMillis());
        queryAndUpdateFitnessCache(from, to);
    }

    /**
     * Cuts a timestamp to its hour through DateUtils; every window bound passes through here.
     */
    private long truncHr(long timestamp) {
        return DateUtils.cutoffTimestampToHourOnly(timestamp);
    }


    /**
     * When neither fitness platform is active, nothing is written and the last-cached marker stays
     * put, so a later run starts from the same point. Otherwise the marker moves to the window end
     * even when no sessions came back.
     */
    private void queryAndUpdateFitnessCache(long from, long to) {
        List<ActivityHourlyInterval> fitnessSessionCaches = fetcher.loadFitnessSessions(from, to);
        if (!fitnessPreferences.isGoogleFitActive() && !fitnessPreferences.isSamsungHealthActive()) {
            // no fitness platforms active, don't save anything
            return;
        }

        if (!fitnessSessionCaches.isEmpty()) {
            cache.insertAll(fitnessSessionCaches);
        }

        cache.setLastCached(to);
    }

    /**
     * The service reads this before updating to flag the first caching run.
     */
    public boolean isCacheEmpty() {
        return cache.isEmpty();
    }
}
