/*
 * Stores and queries heart-rate records through a greenDAO DAO, mixing query-builder lookups with
 * raw SQLite aggregate queries over the HEART_RATE_RECORD table. Only store sends a heart-rate
 * section change event; updateInTx writes a whole list without one. Deletion by timestamp also
 * logs already synced records in a deleted-records source. Each aggregate method runs a raw query,
 * reads columns from the cursor and closes it before returning. Sync code reads records whose
 * backend or fitness flag is false and writes them back with updateInTx.
 */
package de.dalvezo.adevital.db.measurements;

import android.database.Cursor;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.dao.HeartRateRecord;
import de.dalvezo.adevital.dao.HeartRateRecordDao;
import de.dalvezo.adevital.dao.custom.RecordType;
import de.dalvezo.adevital.db.DeletedRecordsSource;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;
import de.dalvezo.adevital.views.sections.heart_rate.HeartRateSectionItemModel;
import de.greenrobot.dao.query.LazyList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class HeartRateSource {

    /**
     * Groups every record by local calendar day: the millisecond timestamp is divided by 1000 into
     * epoch seconds and formatted as year plus day of year, so 7200000 ms becomes 7200 s before
     * grouping. Each row yields average, max, min and one timestamp taken from the group, with the
     * newest day first.
     */
    private static final String AVERAGE_HEART_RATE_PER_DAY =
            "select avg(" + HeartRateRecordDao.Properties.HeartRate.columnName + ")" +
                    ", max(" + HeartRateRecordDao.Properties.HeartRate.columnName + ")" +
                    ", min(" + HeartRateRecordDao.Properties.HeartRate.columnName + ")" +
                    ", " + HeartRateRecordDao.Properties.Timestamp.columnName +
                    " from HEART_RATE_RECORD group by strftime('%Y-%j', " +
                    HeartRateRecordDao.Properties.Timestamp.columnName +
                    " / 1000, 'unixepoch', 'localtime') order by " +
                    HeartRateRecordDao.Properties.Timestamp.columnName +
                    " desc";

    /**
     * Both placeholders are bound to millisecond bounds, and SQL between includes both ends.
     */
    private static final String AVERAGE_HEART_RATE_PER_WEEK =
            "select avg(" + HeartRateRecordDao.Properties.HeartRate.columnName + ")" +
                    " from HEART_RATE_RECORD where " +
                    HeartRateRecordDao.Properties.Timestamp.columnName + " between " + "?" + " AND " + "?";

    private static final String AVERAGE_HEART_RATE_FOR_HOUR =
            "select avg(" + HeartRateRecordDao.Properties.HeartRate.columnName + ")" +
                    " from HEART_RATE_RECORD where " +
                    HeartRateRecordDao.Properties.Timestamp.columnName + " between " + "?" + " AND " + "?";

    private static final String MAX_HEART_RATE_FOR_HOUR =
            "select max(" + HeartRateRecordDao.Properties.HeartRate.columnName + ")" +
                    " from HEART_RATE_RECORD where " +
                    HeartRateRecordDao.Properties.Timestamp.columnName + " between " + "?" + " AND " + "?";

    private static final String MIN_HEART_RATE_FOR_HOUR =
            "select min(" + HeartRateRecordDao.Properties.HeartRate.columnName + ")" +
                    " from HEART_RATE_RECORD where " +
                    HeartRateRecordDao.Properties.Timestamp.columnName + " between " + "?" + " AND " + "?";
    /**
     * Backs every query and write here; its session also supplies the raw database for the
     * aggregate SQL.
     */
    private final HeartRateRecordDao heartRateRecordDao;
    /**
     * Used only to decide whether the heart-rate section is active.
     */
    private final DevicesSource devicesSource;
    /**
     * Receives entries only from deleteHeartRateRecordWithTimeStamp.
     */
    private final DeletedRecordsSource deletedRecordsSource;

    @Inject
    public HeartRateSource(HeartRateRecordDao heartRateRecordDao, DevicesSource devicesSource,
                           DeletedRecordsSource deletedRecordsSource) {
        this.heartRateRecordDao = heartRateRecordDao;
        this.devicesSource = devicesSource;
        this.deletedRecordsSource = deletedRecordsSource;
    }

    /**
     * Stores the record as not yet synced to the backend, so it shows up in allDirtyBackendData.
     */
    public void store(HeartRateRecord record) {
        store(record, false);
    }

    /**
     * insertOrReplace overwrites a row with the same key, so storing an existing record again
     * updates it in place; the event is sent only after the write has finished.
     */
    public void store(HeartRateRecord record, boolean synced) {
        record.setIsSyncedToBackend(synced);
        heartRateRecordDao.insertOrReplace(record);
        Events.sendSectionChangeEvent(AssociatedScreen.HEART_RATE_SECTION);
    }

    @Nullable
    public HeartRateRecord getLastHeartRateRecord() {
        // Newest record by timestamp, or null when the table is empty.
        return heartRateRecordDao.queryBuilder()
                .orderDesc(HeartRateRecordDao.Properties.Timestamp)
                .limit(1)
                .unique();
    }

    @Nullable
    public HeartRateRecord getMinHeartRateRecordPerDay() {
        // A rolling window of the last 24 hours from now, not the calendar day; ascending heart
        // rate with limit 1 picks the lowest reading, or null when the window holds no records.
        DateTime start = DateTime.now().minusHours(24);
        return heartRateRecordDao.queryBuilder()
                .where(HeartRateRecordDao.Properties.Timestamp.ge(start.getMillis()))
                .orderAsc(HeartRateRecordDao.Properties.HeartRate)
                .limit(1)
                .unique();
    }

    @Nullable
    public HeartRateRecord getMaxHeartRateRecordPerDay() {
        // Same rolling window as the minimum query; descending order picks the highest reading.
        DateTime start = DateTime.now().minusHours(24);
        return heartRateRecordDao.queryBuilder()
                .where(HeartRateRecordDao.Properties.Timestamp.ge(start.getMillis()))
                .orderDesc(HeartRateRecordDao.Properties.HeartRate)
                .limit(1)
                .unique();
    }

    public List<HeartRateSectionItemModel> aggregatedDailyRecords() {
        // A null argument array works here because the daily query has no placeholders.
        Cursor cursor = heartRateRecordDao.getSession().getDatabase().rawQuery(AVERAGE_HEART_RATE_PER_DAY, null);
        List<HeartRateSectionItemModel> records = new ArrayList<>();
        while (cursor.moveToNext()) {
            int averageHeartRate = cursor.getInt(0);
            int maxHeartRate = cursor.getInt(1);
            int minHeartRate = cursor.getInt(2);
            long timestamp = cursor.getLong(3);
            // The cursor columns come as average, max, min, but the constructor takes average,
            // min, max; the group's timestamp is passed through DateUtils.convertToStartOfTheDay
            // first.
            records.add(new HeartRateSectionItemModel(DateUtils.convertToStartOfTheDay(timestamp), averageHeartRate, minHeartRate, maxHeartRate));
        }
        cursor.close();
        return records;
    }

    /**
     * Using lazy-list we'll create a query that does not execute until we access data
     * and at the same time does not fetch all the data into the memory. It preserves the DB Cursor and
     * offers functionality similar to that of a normal list (getting a certain model per position, list size, etc.).
     * <p>
     * Only order in the query is important. If we need to filter majority of the data, we can pass
     * another query without executing it using .list() for the above specified responsibilities.
     */
    public LazyList<HeartRateRecord> allHeartRateModels() {
        return heartRateRecordDao.queryBuilder().orderDesc(HeartRateRecordDao.Properties.Timestamp).listLazy();
    }

    public void deleteRecordWithUUID(String uuid) {
        // unique() returns null when no guid matches, so nothing is deleted; unlike deletion by
        // timestamp, no deleted-record entry is written here.
        HeartRateRecord record = heartRateRecordDao.queryBuilder().where(HeartRateRecordDao.Properties.Guid.eq(uuid)).unique();
        if (record != null) {
            heartRateRecordDao.delete(record);
        }
    }

    public void deleteHeartRateRecordWithTimeStamp(long timeStamp) {
        HeartRateRecord heartRateRecord = getHeartRateRecordWithTimestamp(timeStamp);
        if (heartRateRecord != null) {
            // Only records already synced to the backend are logged by guid in the deleted-records
            // source before the local delete; an unsynced record is just removed locally.
            if (heartRateRecord.getIsSyncedToBackend()) {
                deletedRecordsSource.addDeletedRecord(RecordType.HEART_RATE, heartRateRecord.getGuid());
            }
            heartRateRecordDao.delete(heartRateRecord);
        }
    }

    @Nullable
    public HeartRateRecord getHeartRateRecordWithTimestamp(long timeStamp) {
        // Exact millisecond match; greenDAO's unique() gives null when nothing matches and throws
        // if two records share the timestamp.
        return heartRateRecordDao.queryBuilder().where(HeartRateRecordDao.Properties.Timestamp.eq(timeStamp)).unique();
    }

    public List<HeartRateRecord> allDirtyFitnessData() {
        // Loads the full list eagerly rather than lazily.
        return heartRateRecordDao.queryBuilder().where(HeartRateRecordDao.Properties.IsSyncedToFitness.eq(false)).list();
    }

    public List<HeartRateRecord> allDirtyBackendData() {
        return heartRateRecordDao.queryBuilder().where(HeartRateRecordDao.Properties.IsSyncedToBackend.eq(false)).list();
    }

    public void updateInTx(List<HeartRateRecord> heartRateRecords) {
        // Writes the whole list in one transaction with insert-or-replace; unlike store, no flag
        // is changed and no section event is sent.
        heartRateRecordDao.insertOrReplaceInTx(heartRateRecords);
    }

    /**
     * @param startTimestamp epoch timestamp in millis
     * @param endTimestamp   epoch timestamp in millis
     * @return heart rate records between both timestamps, ordered by timestamp ascending
     */
    public List<HeartRateRecord> recordsBetween(long startTimestamp, long endTimestamp) {
        // Equal bounds are rejected too, so a zero-length window throws instead of matching
        // records at exactly that millisecond.
        if (startTimestamp >= endTimestamp) {
            throw new IllegalArgumentException("start >= end");
        }
        return heartRateRecordDao.queryBuilder()
                .where(HeartRateRecordDao.Properties.Timestamp.ge(startTimestamp),
                        HeartRateRecordDao.Properties.Timestamp.le(endTimestamp))
                .orderAsc(HeartRateRecordDao.Properties.Timestamp)
                .list();
    }

    public long averageHeartRatePerWeek(long nowTimestamp) {
        // minusDays counts calendar days in the default time zone, so across a daylight-saving
        // switch the window spans 167 or 169 hours instead of 168.
        long weekAgoTimestamp = new DateTime(nowTimestamp).minusDays(7).getMillis();
        Cursor cursor = heartRateRecordDao.getSession().getDatabase()
                .rawQuery(AVERAGE_HEART_RATE_PER_WEEK,
                        new String[]{String.valueOf(weekAgoTimestamp), String.valueOf(nowTimestamp)});
        long averageHeartRate = 0;
        // An aggregate over no matching rows still returns one row whose value is NULL; Math.round
        // turns an average such as 72.5 into 73.
        if (cursor.moveToNext()) {
            averageHeartRate = Math.round(cursor.getFloat(0));
        }
        cursor.close();
        return averageHeartRate;
    }

    public boolean isSectionActive() {
        // Delegates entirely to the devices source.
        return devicesSource.hasUserHeartRateTracker();
    }

    @Nullable
    public HeartRateRecord getLastHeartRateRecordToday(long timeStamp) {
        // The window covers the whole day of the input. For example, 14:30:15.250 gives a window
        // from 00:00:00.000 to 23:59:59.999.
        DateTime start = new DateTime(timeStamp).withHourOfDay(0).withMinuteOfHour(0)
                .withSecondOfMinute(0).withMillisOfSecond(0);
        DateTime end = new DateTime(timeStamp).withHourOfDay(23).withMinuteOfHour(59)
                .withSecondOfMinute(59).withMillisOfSecond(999);

        // between is inclusive at both ends, and descending order with limit 1 picks that day's
        // latest record, or null.
        return heartRateRecordDao.queryBuilder()
                .where(HeartRateRecordDao.Properties.Timestamp.between(start.getMillis(), end.getMillis()))
                .orderDesc(HeartRateRecordDao.Properties.Timestamp)
                .limit(1)
                .unique();
    }

    public boolean hasData() {
        return heartRateRecordDao.count() != 0;
    }

    public void deleteRecordsWithUuidInTx(List<String> listOfGuids) {
        // Loads the matching records first, then deletes them in one transaction; no
        // deleted-record entries are written.
        List<HeartRateRecord> recordsToDelete = heartRateRecordDao.queryBuilder()
                .where(HeartRateRecordDao.Properties.Guid.in(listOfGuids))
                .list();
        heartRateRecordDao.deleteInTx(recordsToDelete);
    }

    public HeartRateRecord recordBefore(long timestamp) {
        // Nearest record strictly earlier than the timestamp, so an equal timestamp is excluded;
        // null when none exists.
        return heartRateRecordDao.queryBuilder()
                .where(HeartRateRecordDao.Properties.Timestamp.lt(timestamp))
                .orderDesc(HeartRateRecordDao.Properties.Timestamp)
                .limit(1).unique();
    }

    public HeartRateRecord recordAfter(long timestamp) {
        // Mirror of recordBefore: the nearest strictly later record, found with ascending order.
        return heartRateRecordDao.queryBuilder()
                .where(HeartRateRecordDao.Properties.Timestamp.gt(timestamp))
                .orderAsc(HeartRateRecordDao.Properties.Timestamp)
                .limit(1).unique();
    }

    public int getAverageHeartRateForHour(long hourTs) {
        // The window runs from the value cutoffTimestampToHourOnly returns to getNextHour of it;
        // because between includes both ends, a record exactly on the second bound also counts for
        // this hour.
        long cutoffTs = DateUtils.cutoffTimestampToHourOnly(hourTs);
        long nextHourTs = DateUtils.getNextHour(cutoffTs);
        Cursor cursor = heartRateRecordDao.getSession().getDatabase()
                .rawQuery(AVERAGE_HEART_RATE_FOR_HOUR,
                        new String[]{String.valueOf(cutoffTs), String.valueOf(nextHourTs)});
        int averageHeartRate = 0;
        if (cursor.moveToNext()) {
            // Math.round of the float average, for example 64.4 gives 64; 0 remains only if the
            // cursor has no row.
            averageHeartRate = Math.round(cursor.getFloat(0));
        }
        cursor.close();
        return averageHeartRate;
    }

    public int getMaxHeartRateForHour(long hourTs) {
        // Same hourly window and inclusive bounds as the average query.
        long cutoffTs = DateUtils.cutoffTimestampToHourOnly(hourTs);
        long nextHourTs = DateUtils.getNextHour(cutoffTs);
        Cursor cursor = heartRateRecordDao.getSession().getDatabase()
                .rawQuery(MAX_HEART_RATE_FOR_HOUR,
                        new String[]{String.valueOf(cutoffTs), String.valueOf(nextHourTs)});
        int maxHeartRate = 0;
        if (cursor.moveToNext()) {
            // The maximum is read as a float and rounded to int.
            maxHeartRate = Math.round(cursor.getFloat(0));
        }
        cursor.close();
        return maxHeartRate;
    }

    public int getMinHeartRateForHour(long hourTs) {
        long cutoffTs = DateUtils.cutoffTimestampToHourOnly(hourTs);
        long nextHourTs = DateUtils.getNextHour(cutoffTs);
        Cursor cursor = heartRateRecordDao.getSession().getDatabase()
                .rawQuery(MIN_HEART_RATE_FOR_HOUR,
                        new String[]{String.valueOf(cutoffTs), String.valueOf(nextHourTs)});
        int minHeartRate = 0;
        if (cursor.moveToNext()) {
            // The minimum is read and rounded the same way as the maximum.
            minHeartRate = Math.round(cursor.getFloat(0));
        }
        cursor.close();
        return minHeartRate;
    }
}
