/*
 * Reads and writes hourly activity rows (steps, distance, calories, sport type) through the
 * generated DAO, and builds day and week summaries from them. Two write paths fill the table.
 * process(TrackerRecord) turns a cumulative tracker reading into an hour total by subtracting the
 * previous tracker reading. process(ActivityIntervalRecord) spreads one timed record over the
 * hours it covers and picks each hour's sport from ActivityIntervalSource. Both reuse the newest
 * stored row when it matches the hour; otherwise they insert an empty row first and update it
 * afterwards. Reads query timestamp ranges, group by local day in raw SQL, or sum one day's rows
 * in Java.
 */
package de.dalvezo.adevital.db.measurements;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.ActivityHourlyIntervalDao;
import de.dalvezo.adevital.dao.ActivityIntervalRecord;
import de.dalvezo.adevital.dao.DeviceRecord;
import de.dalvezo.adevital.dao.TrackerRecord;
import de.dalvezo.adevital.dao.TrackerRecordDao;
import de.dalvezo.adevital.dao.custom.SportTypeConverter;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.log.AdeLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class ActivitySource {

    /**
     * Sums the column over the bound range and divides by 7 in SQL, so a week with data on only
     * two days is still divided by 7. Callers bind the two placeholders as start and end millis,
     * and BETWEEN includes both ends.
     */
    private static final String AVERAGE_STEPS_PER_WEEK = "select sum(" +
            ActivityHourlyIntervalDao.Properties.Steps.columnName +
            ") / 7  from ACTIVITY_HOURLY_INTERVAL where " + ActivityHourlyIntervalDao.Properties.Timestamp.columnName + " " +
            "between ? AND ?";

    /**
     * Same sum without the division; countTodaySteps binds it to the range from midnight to now.
     */
    private static final String COUNT_TODAY_STEPS = "select sum(" +
            ActivityHourlyIntervalDao.Properties.Steps.columnName +
            ")  from ACTIVITY_HOURLY_INTERVAL where " + ActivityHourlyIntervalDao.Properties.Timestamp.columnName + " " +
            "between ? AND ?";

    private static final String AVERAGE_CALORIES_PER_WEEK = "select sum(" +
            ActivityHourlyIntervalDao.Properties.Calories.columnName +
            ") / 7  from ACTIVITY_HOURLY_INTERVAL where " + ActivityHourlyIntervalDao.Properties.Timestamp.columnName + " " +
            "between ? AND ?";

    private static final String AVERAGE_DISTANCE_PER_WEEK = "select sum(" +
            ActivityHourlyIntervalDao.Properties.Distance.columnName +
            ") / 7  from ACTIVITY_HOURLY_INTERVAL where " + ActivityHourlyIntervalDao.Properties.Timestamp.columnName + " " +
            "between ? AND ?";

    private final ActivityHourlyIntervalDao dao;
    private final AdeLogger logger;
    private final TrackerRecordDao trackerDao;
    /**
     * Supplies the sport durations per hour; only process(ActivityIntervalRecord) uses it.
     */
    private final ActivityIntervalSource activityIntervalSource;
    /**
     * The pattern must match the STRFTIME format '%d.%m.%Y' of the aggregation queries, because
     * convertDate parses that text back. Parsing uses the default time zone, so each day becomes
     * its local midnight.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    @Inject
    public ActivitySource(ActivityHourlyIntervalDao hourlyIntervalDao, AdeLogger logger, TrackerRecordDao trackerRecordDao,
                          ActivityIntervalSource activityIntervalSource) {
        dao = hourlyIntervalDao;
        this.logger = logger;
        trackerDao = trackerRecordDao;
        this.activityIntervalSource = activityIntervalSource;
    }

    @VisibleForTesting
    public ActivityHourlyIntervalDao getDao() {
        return dao;
    }

    /**
     * Earliest timestamp among rows not marked as fitness API session cache, or 0 when there is no
     * such row.
     */
    public long getFirstActivityEntryTimestamp() {
        ActivityHourlyInterval unique = dao.queryBuilder().where(ActivityHourlyIntervalDao.Properties.IsFitnessApiSessionCache.eq(false))
                .orderAsc(ActivityHourlyIntervalDao.Properties.Timestamp).limit(1).unique();

        return unique == null ? 0 : unique.getTimestamp();
    }

    /**
     * Latest timestamp among rows that are not fitness API session cache rows, or 0 when there is
     * none.
     */
    public long getLastActivityEntryTimestamp() {
        ActivityHourlyInterval unique = dao.queryBuilder().where(ActivityHourlyIntervalDao.Properties.IsFitnessApiSessionCache.eq(false))
                .orderDesc(ActivityHourlyIntervalDao.Properties.Timestamp).limit(1).unique();

        return unique == null ? 0 : unique.getTimestamp();
    }

    /**
     * Tracker readings are cumulative, so they go through the delta logic in processInterval.
     */
    public void process(TrackerRecord trackerRecord) {
        processInterval(trackerRecord);
    }

    /**
     * Spreads one record over the clock hours from its start to its finish. Each hour gets a share
     * proportional to the part of the record inside it, and the last hour gets the remainder. The
     * shares are added to whatever the hour row already holds.
     */
    public void process(ActivityIntervalRecord activityIntervalRecord) {
        // Only the newest stored row can be reused, and only if its timestamp equals the first
        // hour being filled. Each later hour in the loop gets a new row, because the previous
        // row's timestamp no longer matches.
        ActivityHourlyInterval intervalToWrite = getLastInterval();
        int stepsWritten = 0;
        int distanceWritten = 0;
        float caloriesWritten = 0;
        // hour starts at the record's start cut down to the full hour, while recordTs marks the
        // exact start of the part not yet distributed.
        long hour = DateUtils.cutoffTimestampToHourOnly(activityIntervalRecord.getStartTimestamp());
        long recordTs = activityIntervalRecord.getStartTimestamp();
        long duration = activityIntervalRecord.getFinishTimestamp() - activityIntervalRecord.getStartTimestamp() + 1; // +1 keeps the divisor non-zero
        // Runs once per hour whose start lies before the finish. A record whose finish is not
        // after its truncated start hour, e.g. start and finish both at 10:00, writes nothing.
        while (hour < activityIntervalRecord.getFinishTimestamp()) {
            if (intervalToWrite == null || intervalToWrite.getTimestamp() != hour) {
                intervalToWrite = new ActivityHourlyInterval();
                intervalToWrite.setGuid(UUID.randomUUID().toString());
                intervalToWrite.setTimestamp(hour);
                intervalToWrite.setType(SportType.WALKING);
                // The new row is inserted empty here and receives its totals through the update at
                // the end of this iteration.
                dao.insertOrReplace(intervalToWrite);
            }
            // Saves the hour being filled, because hour moves to the next boundary below but the
            // sport lookup must use this hour.
            long sportCounterHour = hour;
            hour = DateUtils.getNextHour(hour);

            // Example: 1050 steps from 10:00 to 12:20 give duration 8400001 ms. 10:00 gets
            // 1050*3600000/8400001 = 449.99, which truncates to 449, and 11:00 also gets 449, so
            // 898 steps are written before 12:00.
            int stepsToWrite, distanceToWrite;
            float caloriesToWrite;
            // Once the next hour boundary reaches or lies past the finish, this hour gets whatever
            // is left rather than a proportional share. In the example above, 12:00 gets
            // 1050 - 898 = 152, which absorbs the truncation from earlier hours.
            if (hour >= activityIntervalRecord.getFinishTimestamp()) {
                //we are after finish, just write what is left
                stepsToWrite = activityIntervalRecord.getSteps() - stepsWritten;
                distanceToWrite = activityIntervalRecord.getDistance() - distanceWritten;
                caloriesToWrite = activityIntervalRecord.getCalories() - caloriesWritten;
            } else {
                // len runs from the undistributed start to the next boundary. The product is
                // formed in long before the division, so each share is truncated once; calories
                // stay float and are not truncated.
                long len = hour - recordTs;
                stepsToWrite = (int) (activityIntervalRecord.getSteps() * len / duration);
                distanceToWrite = (int) (activityIntervalRecord.getDistance() * len / duration);
                caloriesToWrite = activityIntervalRecord.getCalories() * len / duration;
            }
            intervalToWrite.setSteps(intervalToWrite.getSteps() + stepsToWrite);
            intervalToWrite.setDistance(intervalToWrite.getDistance() + distanceToWrite);
            intervalToWrite.setCalories(intervalToWrite.getCalories() + caloriesToWrite);
            long sportDurationMs = 0;
            // Adds up every sport's duration in this hour to decide whether the hour counts as a
            // sport hour.
            HashMap<SportType, Long> sports = activityIntervalSource.getSportDurationsForHour(sportCounterHour);
            for (SportType sportType : sports.keySet()) {
                sportDurationMs += sports.get(sportType);
            }
            // An hour counts as a sport hour only when sports cover at least 15 minutes of it;
            // then the longest sport wins. Because of the strict >, a tie goes to the sport met
            // first in HashMap order. E.g. RUNNING 10 min and CYCLING 8 min sum to 18 min and give
            // RUNNING, while 12 min in total leaves WALKING.
            if (sportDurationMs >= TimeUnit.MINUTES.toMillis(15)) {
                SportType typeToWrite = SportType.WALKING;
                long maxDuration = Long.MIN_VALUE;
                for (SportType sportType : sports.keySet()) {
                    if (sports.get(sportType) > maxDuration) {
                        maxDuration = sports.get(sportType);
                        typeToWrite = sportType;
                    }
                }
                intervalToWrite.setType(typeToWrite);
            } else {
                intervalToWrite.setType(SportType.WALKING);
            }

            // Clearing the flag lets allDirtyBackendData return the row again.
            intervalToWrite.setIsSyncedToBackend(false);
            dao.update(intervalToWrite);

            stepsWritten += stepsToWrite;
            distanceWritten += distanceToWrite;
            caloriesWritten += caloriesToWrite;
            // The next hour's share is measured from this boundary.
            recordTs = hour;
        }
    }

    /**
     * Turns a cumulative tracker reading into the total for its hour. The increase in steps,
     * distance and calories since the previous tracker reading is added to the hour row. When no
     * usable previous reading exists, the raw reading is used.
     */
    private void processInterval(TrackerRecord record) {
        ActivityHourlyInterval lastInterval = getLastInterval();
        long startOfTheDay = DateUtils.convertToStartOfTheDay(record.getTimestamp());

        long recordTs = DateUtils.cutoffTimestampToHourOnly(record.getTimestamp());

        // A new row is needed when the table is empty, when the newest row is on another day or
        // hour, or when it is a fitness API session cache row; tracker data is never added to such
        // a row.
        if (lastInterval == null || !DateUtils.isSameDay(lastInterval.getTimestamp(), recordTs)
                || !DateUtils.isSameHour(lastInterval.getTimestamp(), recordTs) || lastInterval.getIsFitnessApiSessionCache()) {
            lastInterval = new ActivityHourlyInterval();
            lastInterval.setGuid(UUID.randomUUID().toString());
            lastInterval.setTimestamp(recordTs);
            lastInterval.setType(SportType.WALKING);
            dao.insertOrReplace(lastInterval);
        }

        // Looks up the reading to subtract: first the closest earlier reading on the same day,
        // then, as a checked fallback, one from before that day.
        TrackerRecord previousHoursRecord = previousHoursLastTrackerRecord(startOfTheDay, record);

        int distance;
        int steps;
        float calories;

        if (previousHoursRecord != null) {
            distance = record.getDistance() - previousHoursRecord.getDistance();
            steps = record.getStep() - previousHoursRecord.getStep();
            calories = record.getCalories() - previousHoursRecord.getCalories();

            // The reading counts as a fresh counter start when all three values fell, or when
            // adding any delta would push the hour's total below zero. E.g. previous 5000 steps
            // and now 300, with distance and calories also lower: the hour gets 300 added instead
            // of -4700.
            if ((distance < 0 && steps < 0 && calories < 0)
                    || (lastInterval.getDistance() + distance < 0)
                    || (lastInterval.getSteps() + steps < 0)
                    || (lastInterval.getCalories() + calories < 0)) {
                distance = record.getDistance();
                steps = record.getStep();
                calories = record.getCalories();
            }

            // Normal case: previous reading 500 steps and current 700 give a delta of 200, so an
            // hour holding 1200 becomes 1400.
            distance += lastInterval.getDistance();
            steps += lastInterval.getSteps();
            calories += lastInterval.getCalories();
        } else {
            // With no previous reading, the raw values replace the hour's totals instead of being
            // added to them.
            distance = record.getDistance();
            steps = record.getStep();
            calories = record.getCalories();
        }

        lastInterval.setDistance(distance);
        lastInterval.setCalories(calories);
        lastInterval.setSteps(steps);
        // Clears the cache flag and both sync flags so both sync paths pick the row up again.
        lastInterval.setIsFitnessApiSessionCache(false);
        lastInterval.setIsSyncedToFitness(false);
        lastInterval.setIsSyncedToBackend(false);
        dao.update(lastInterval);
    }

    @Nullable
    private ActivityHourlyInterval getLastInterval() {
        // Newest row by timestamp, cache rows included; null when the table is empty.
        return dao.queryBuilder().limit(1).orderDesc(ActivityHourlyIntervalDao.Properties.Timestamp).unique();
    }

    /**
     * Closest row strictly before ts, or null.
     */
    public ActivityHourlyInterval intervalBefore(long ts) {
        return dao.queryBuilder()
                .where(ActivityHourlyIntervalDao.Properties.Timestamp.lt(ts))
                .orderDesc(ActivityHourlyIntervalDao.Properties.Timestamp)
                .limit(1).unique();
    }

    /**
     * Closest row strictly after ts, or null.
     */
    public ActivityHourlyInterval intervalAfter(long ts) {
        return dao.queryBuilder()
                .where(ActivityHourlyIntervalDao.Properties.Timestamp.gt(ts))
                .orderAsc(ActivityHourlyIntervalDao.Properties.Timestamp)
                .limit(1).unique();
    }

    public List<ActivityHourlyInterval> intervalsBetween(long start, long end) {
        // Both ends are inclusive; start >= end throws before any query runs.
        if (start >= end) {
            throw new IllegalArgumentException("start >= end");
        }

        return dao.queryBuilder()
                .where(ActivityHourlyIntervalDao.Properties.Timestamp.ge(start),
                        ActivityHourlyIntervalDao.Properties.Timestamp.le(end))
                .orderAsc(ActivityHourlyIntervalDao.Properties.Timestamp)
                .list();
    }

    public List<ActivityHourlyInterval> sportIntervalsBetween(long start, long end) {
        // Same inclusive range and guard as intervalsBetween, but WALKING rows are dropped,
        // leaving hours tagged with another sport.
        if (start >= end) {
            throw new IllegalArgumentException("start >= end");
        }

        return dao.queryBuilder()
                .where(ActivityHourlyIntervalDao.Properties.Timestamp.ge(start),
                        ActivityHourlyIntervalDao.Properties.Timestamp.le(end),
                        ActivityHourlyIntervalDao.Properties.Type.notEq(new SportTypeConverter().convertToDatabaseValue(SportType
                                .WALKING)))
                .orderAsc(ActivityHourlyIntervalDao.Properties.Timestamp)
                .list();
    }

    @Nullable
    private TrackerRecord previousHoursLastTrackerRecord(long startOfTheDay, TrackerRecord record) {
        // The current reading's own timestamp is excluded by the lt bound in both queries.
        long recordTs = record.getTimestamp();

        // first we try to find closest previous record from the same day (previous hour on default)
        TrackerRecord result = trackerDao.queryBuilder()
                .where(
                        TrackerRecordDao.Properties.Timestamp.ge(startOfTheDay),
                        TrackerRecordDao.Properties.Timestamp.lt(recordTs)
                ).orderDesc(TrackerRecordDao.Properties.Timestamp).limit(1).unique();

        // The fallback runs only when the same-day search found nothing and the reading has steps.
        // It takes the latest earlier reading from any day and keeps it only if isRelated accepts
        // it.
        if (result == null && record.getStep() > 0) {
            // if there was no such record (thus, we have first steps record after night/new start of activity collecting)
            // try to get any latest record from before, but check if it save for calculations - thus use isRelated() check
            result = trackerDao.queryBuilder()
                    .where(
                            TrackerRecordDao.Properties.Timestamp.lt(recordTs)
                    ).orderDesc(TrackerRecordDao.Properties.Timestamp).limit(1).unique();
            result = isRelated(record, result) ? result : null;
        } // else we have the closest previous record from the same day, so nothing to do

        return result;
    }

    /**
     * Accepts when steps rose by 0 to 200 and the related reading is at most two hours older; null
     * gives false. E.g. 4000 steps at 23:10 and 4150 at 00:20 is 150 steps in 70 minutes, so it is
     * accepted. With 4500 it is rejected, and processInterval uses the raw reading.
     */
    private boolean isRelated(TrackerRecord toAnalyze, TrackerRecord related) {
        boolean result = false;

        if (related != null) {
            long toAnalyzeTs = toAnalyze.getTimestamp();
            long relatedTs = related.getTimestamp();
            if ((toAnalyze.getStep() - related.getStep()) >= 0 && (toAnalyze.getStep() - related.getStep()) <= 200 &&
                    toAnalyzeTs - relatedTs <= TimeUnit.HOURS.toMillis(2)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * One row per local calendar day, holding the day's summed steps, calories and distance,
     * ordered by timestamp descending.
     */
    public List<ActivityHourlyInterval> aggregatedDailyIntervals() {
        List<ActivityHourlyInterval> intervals = new ArrayList<>();
        // Columns are selected in the order fromCursor reads them: -1 as id, the day text, three
        // sums, 1 for each of the three flags, -1 for the guid, and the type column.
        Cursor cursor = dao.getSession().getDatabase().rawQuery(
                "select " +
                        "-1, " +    //set uid to negative number, only group used
                        " STRFTIME('%d.%m.%Y', DATETIME((" + ActivityHourlyIntervalDao.Properties.Timestamp.columnName + ")/1000, 'unixepoch', 'localtime')) ," +
                        " SUM(" + ActivityHourlyIntervalDao.Properties.Steps.columnName + ")," +
                        " SUM(" + ActivityHourlyIntervalDao.Properties.Calories.columnName + ")," +
                        " SUM(" + ActivityHourlyIntervalDao.Properties.Distance.columnName + ")," +
                        "1,1,1,-1," + ActivityHourlyIntervalDao.Properties.Type.columnName +    // dummy values for boolean-s and guid
                        " FROM activity_hourly_interval " +
                        " GROUP BY " +
                        " STRFTIME('%d.%m.%Y', DATETIME((" + ActivityHourlyIntervalDao.Properties.Timestamp.columnName + ")/1000, 'unixepoch', 'localtime')) " +
                        " ORDER BY " + ActivityHourlyIntervalDao.Properties.Timestamp.columnName + " DESC",
                null);

        try {
            // An empty result gives an empty list. The finally block closes the cursor even when
            // convertDate throws partway through.
            if (cursor.moveToFirst()) {
                do {
                    intervals.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return intervals;
    }

    public List<ActivityHourlyInterval> aggregatedDailySportIntervals() {
        List<ActivityHourlyInterval> intervals = new ArrayList<>();
        // Same layout as aggregatedDailyIntervals, but WALKING rows are removed before grouping.
        // The converter's WALKING value is inserted as a quoted literal.
        Cursor cursor = dao.getSession().getDatabase().rawQuery(
                "select " +
                        "-1, " +    //set uid to negative number, only group used
                        " STRFTIME('%d.%m.%Y', DATETIME((" + ActivityHourlyIntervalDao.Properties.Timestamp.columnName + ")/1000, 'unixepoch', 'localtime')) ," +
                        " SUM(" + ActivityHourlyIntervalDao.Properties.Steps.columnName + ")," +
                        " SUM(" + ActivityHourlyIntervalDao.Properties.Calories.columnName + ")," +
                        " SUM(" + ActivityHourlyIntervalDao.Properties.Distance.columnName + ")," +
                        "1,1,1,-1," + ActivityHourlyIntervalDao.Properties.Type.columnName +    // dummy values for boolean-s and guid
                        " FROM activity_hourly_interval " +
                        " WHERE " + ActivityHourlyIntervalDao.Properties.Type.columnName + " != \""
                        + new SportTypeConverter().convertToDatabaseValue(SportType.WALKING) + "\"" +
                        " GROUP BY " +
                        " STRFTIME('%d.%m.%Y', DATETIME((" + ActivityHourlyIntervalDao.Properties.Timestamp.columnName + ")/1000, 'unixepoch', 'localtime')) " +
                        " ORDER BY " + ActivityHourlyIntervalDao.Properties.Timestamp.columnName + " DESC",
                null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    intervals.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return intervals;
    }

    /**
     * Reads columns by position, so it depends on the select order of both aggregation queries.
     * The timestamp is rebuilt from the day text through convertDate.
     */
    private ActivityHourlyInterval fromCursor(Cursor cursor) {
        return new ActivityHourlyInterval(
                cursor.isNull(0) ? null : cursor.getLong(0), // long uid
                convertDate(cursor.getString(1)),
                cursor.getInt(2),  // steps
                cursor.getFloat(3), // calories
                cursor.getInt(4),  // distance
                cursor.getShort(5) != 0,   // isSyncedToFitness,
                cursor.getShort(6) != 0,   // isSyncedToBackend,
                cursor.getShort(7) != 0,   // isFitnessSessionCache,
                !cursor.isNull(8) ? cursor.getString(8) : null, // guid
                new SportTypeConverter().convertToEntityProperty(cursor.getString(9))           // type
        );
    }

    /**
     * A parse failure is logged and then rethrown as IllegalStateException, which aborts the whole
     * aggregation.
     */
    private long convertDate(String dateString) {
        try {
            return sdf.parse(dateString).getTime();
        } catch (ParseException e) {
            logger.logException("ActivitySource", "Couldn't format date string");
            throw new IllegalStateException(e);
        }
    }

    /**
     * Counts sport rows on the day of the newest row, which need not be today; 0 when the table is
     * empty.
     */
    public int lastPeekSpotRecordsCount() {
        ActivityHourlyInterval lastInterval = getLastInterval();
        if (lastInterval == null) {
            return 0;
        }

        long timestamp = lastInterval.getTimestamp();
        long start = DateUtils.convertToStartOfTheDay(timestamp);
        long end = DateUtils.convertToEndOfTheDay(timestamp);
        return sportIntervalsBetween(start, end).size();
    }

    /**
     * Sport distance for the newest row's day, or 0 when there are no rows.
     */
    public int lastPeekSportDistance() {
        ActivityHourlyInterval lastInterval = getLastInterval();
        if (lastInterval == null) {
            return 0;
        }

        long timestamp = lastInterval.getTimestamp();
        return getSportAggregationForDate(timestamp).getDistance();
    }

    /**
     * Sport steps for the newest row's day, or 0 when there are no rows.
     */
    public int lastPeekSportSteps() {
        ActivityHourlyInterval lastInterval = getLastInterval();
        if (lastInterval == null) {
            return 0;
        }

        long timestamp = lastInterval.getTimestamp();
        return getSportAggregationForDate(timestamp).getSteps();
    }

    @NonNull
    public ActivityHourlyInterval lastPeekActivity() {
        ActivityHourlyInterval lastInterval = getLastInterval();
        if (lastInterval == null) {
            return ActivityHourlyInterval.empty();
        }

        long timestamp = lastInterval.getTimestamp();
        return getAggregationForDate(timestamp);
    }

    @NonNull
    public ActivityHourlyInterval peekActivityToday() {
        return getAggregationForDate(System.currentTimeMillis());
    }

    public ActivityHourlyInterval totalActivityToday(long now) {
        return getAggregationForDate(now);
    }

    @NonNull
    private ActivityHourlyInterval getSportAggregationForDate(long timestamp) {
        long start = DateUtils.convertToStartOfTheDay(timestamp);
        long end = DateUtils.convertToEndOfTheDay(timestamp);
        List<ActivityHourlyInterval> activityHourlyIntervals = sportIntervalsBetween(start, end);

        float calories = 0;
        int distance = 0;
        int steps = 0;

        for (ActivityHourlyInterval activityHourlyInterval : activityHourlyIntervals) {
            calories += activityHourlyInterval.getCalories();
            steps += activityHourlyInterval.getSteps();
            distance += activityHourlyInterval.getDistance();
        }

        return ActivityHourlyInterval.nonPersistent(timestamp, calories, distance, steps);
    }

    @NonNull
    private ActivityHourlyInterval getAggregationForDate(long timestamp) {
        long start = DateUtils.convertToStartOfTheDay(timestamp);
        long end = DateUtils.convertToEndOfTheDay(timestamp);
        List<ActivityHourlyInterval> activityHourlyIntervals = intervalsBetween(start, end);

        float calories = 0;
        int distance = 0;
        int steps = 0;

        for (ActivityHourlyInterval activityHourlyInterval : activityHourlyIntervals) {
            calories += activityHourlyInterval.getCalories();
            steps += activityHourlyInterval.getSteps();
            distance += activityHourlyInterval.getDistance();
        }

        return ActivityHourlyInterval.nonPersistent(timestamp, calories, distance, steps);
    }

    /**
     * Counts every row, cache rows included.
     */
    public long countAnyActivitySessions() {
        return dao.count();
    }

    /**
     * Despite the name, rows without a matching key are inserted; everything runs in one
     * transaction.
     */
    public void updateInTx(List<ActivityHourlyInterval> activityIntervals) {
        dao.insertOrReplaceInTx(activityIntervals);
    }

    /**
     * Unlike allDirtyBackendData, this also returns fitness API session cache rows.
     */
    public List<ActivityHourlyInterval> allDirtyFitnessData() {
        return dao.queryBuilder().where(ActivityHourlyIntervalDao.Properties.IsSyncedToFitness.eq(false)).list();
    }

    public void update(ActivityHourlyInterval interval) {
        dao.insertOrReplace(interval);
    }

    public long averageStepsPerWeek(long now) {
        // weekAgo is seven days before now, computed by Joda in the default zone.
        long weekAgo = new DateTime(now).minusDays(7).getMillis();
        Cursor c = dao.getSession().getDatabase().rawQuery(AVERAGE_STEPS_PER_WEEK, new String[]{String.valueOf(weekAgo), String
                .valueOf(now)});

        long result = 0;

        // A fresh cursor sits before the first row, so moveToNext reads the single aggregate row;
        // the value is rounded to whole steps.
        if (c.moveToNext()) {
            result = Math.round(c.getFloat(0));
        }

        c.close();

        return result;
    }

    public long countTodaySteps(long now) {
        // Midnight of now's day in the default zone, so the range covers today up to now.
        long midnightOfTheDay = new DateTime(now).millisOfDay().withMinimumValue().getMillis();
        Cursor c = dao.getSession().getDatabase().rawQuery(COUNT_TODAY_STEPS, new String[]{String.valueOf(midnightOfTheDay), String.valueOf(now)});
        long result = 0;

        if (c.moveToNext()) {
            result = Math.round(c.getFloat(0));
        }

        c.close();

        return result;
    }

    public float averageCaloriesPerWeek(long now) {
        long weekAgo = new DateTime(now).minusDays(7).getMillis();
        Cursor c = dao.getSession().getDatabase().rawQuery(AVERAGE_CALORIES_PER_WEEK, new String[]{String.valueOf(weekAgo), String.valueOf
                (now)});

        float result = 0;

        // Rounded to a whole number even though the return type is float.
        if (c.moveToNext()) {
            result = Math.round(c.getFloat(0));
        }

        c.close();

        return result;
    }

    public float averageDistancePerWeek(long now) {
        long weekAgo = new DateTime(now).minusDays(7).getMillis();
        Cursor c = dao.getSession().getDatabase().rawQuery(AVERAGE_DISTANCE_PER_WEEK, new String[]{String.valueOf(weekAgo), String
                .valueOf(now)});

        float result = 0;

        // Rounded to a whole number even though the return type is float.
        if (c.moveToNext()) {
            result = Math.round(c.getFloat(0));
        }

        c.close();

        return result;
    }

    public boolean isSectionActive() {
        // Always reports the section as active.
        return true;
    }

    public List<ActivityHourlyInterval> allDirtyBackendData() {
        // Rows not yet sent to the backend, leaving out fitness API session cache rows.
        return dao.queryBuilder()
                .where(ActivityHourlyIntervalDao.Properties.IsSyncedToBackend.eq(false),
                        ActivityHourlyIntervalDao.Properties.IsFitnessApiSessionCache.eq(false))
                .list();
    }

    public void store(ActivityHourlyInterval interval) {
        dao.insertOrReplace(interval);
    }

    public void deleteRecordWithUUID(String uuid) {
        // Looks the row up by GUID; nothing happens when no row matches.
        ActivityHourlyInterval unique = dao.queryBuilder()
                .where(ActivityHourlyIntervalDao.Properties.Guid.eq(uuid)).unique();

        if (unique != null) {
            dao.delete(unique);
        }
    }

    /**
     * Time from the first to the last row, cache rows included. It is 0 for an empty table and
     * also for a single row.
     */
    public long getUserActivityTimespan() {
        ActivityHourlyInterval lastEntry = dao.queryBuilder().orderDesc(ActivityHourlyIntervalDao.Properties.Timestamp).limit(1)
                .unique();
        ActivityHourlyInterval firstEntry = dao.queryBuilder().orderAsc(ActivityHourlyIntervalDao.Properties.Timestamp).limit(1)
                .unique();

        return firstEntry != null && lastEntry != null ? lastEntry.getTimestamp() - firstEntry.getTimestamp() : 0;
    }

    public long getLastSectionSyncTimestamp(DevicesSource devicesSource, TrackerSource trackerSource, FitnessPreferences
            fitnessPreferences) {
        // Only the first tracker in the list is ever considered.
        List<DeviceRecord> trackers = devicesSource.getTrackers();

        boolean userHasTracker = !trackers.isEmpty();

        final ActivityHourlyInterval aggregatedDay = lastPeekActivity();

        long lastSyncTimestamp;
        // A tracker whose sync time is 0 falls through to the branch used when there is no
        // tracker.
        if (userHasTracker && trackers.get(0).getLastSyncTimestamp() != 0) {
            DeviceRecord tracker = trackers.get(0);
            lastSyncTimestamp = Math.max(tracker.getLastSyncTimestamp(), aggregatedDay.getTimestamp());
        } else {
            TrackerRecord lastRecord = trackerSource.getLastRecord();
            long lastRecordTimestamp = lastRecord == null ? 0 : lastRecord.getTimestamp();
            // Takes the latest of three times; a missing last tracker record counts as 0.
            lastSyncTimestamp = Math.max(aggregatedDay.getTimestamp(), Math.max(fitnessPreferences.getLastSyncTime(),
                    lastRecordTimestamp));
        }

        return lastSyncTimestamp;
    }

    public boolean hasData() {
        return dao.count() != 0;
    }

    public void deleteRecordsWithUuidInTx(List<String> items) {
        // Rows whose GUID is in items are fetched and deleted in one transaction; GUIDs without a
        // row are ignored.
        List<ActivityHourlyInterval> list = dao.queryBuilder().where(ActivityHourlyIntervalDao.Properties.Guid.in(items)).list();
        dao.deleteInTx(list);
    }

    public void deleteRecordsInTx(List<ActivityHourlyInterval> records) {
        dao.deleteInTx(records);
    }

    public List<ActivityHourlyInterval> getFutureData() {
        // Rows stamped more than one day after the current device time.
        return dao.queryBuilder()
                .where(ActivityHourlyIntervalDao.Properties.Timestamp.gt(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)))
                .list();
    }
}
