/*
 * Stores activity interval records and reads them back through one DAO, which is the only state
 * the class holds. The reads cover records not yet analyzed, oldest start first; the newest record
 * by start time or by id; and the time spent per sport, walking excluded, within a one-hour
 * window. Each method runs its own query, so the methods can be called in any order.
 */
package de.dalvezo.adevital.db.measurements;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.dao.ActivityIntervalRecord;
import de.dalvezo.adevital.dao.ActivityIntervalRecordDao;
import de.dalvezo.adevital.dao.custom.SportTypeConverter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ActivityIntervalSource {

    private final ActivityIntervalRecordDao activityIntervalRecordDao;

    @Inject
    public ActivityIntervalSource(ActivityIntervalRecordDao activityIntervalRecordDao) {
        this.activityIntervalRecordDao = activityIntervalRecordDao;
    }

    /**
     * insertOrReplace overwrites a row that has the same key instead of failing on the duplicate.
     */
    public void store(ActivityIntervalRecord activityIntervalRecord) {
        activityIntervalRecordDao.insertOrReplace(activityIntervalRecord);
    }

    /**
     * Only rows whose IsAnalyzed flag is false are returned, sorted by StartTimestamp ascending,
     * so the list is in time order; it is empty when every row is analyzed.
     */
    public List<ActivityIntervalRecord> allUnprocessedRecordsInAscOrder() {
        return activityIntervalRecordDao.queryBuilder()
                .orderAsc(ActivityIntervalRecordDao.Properties.StartTimestamp)
                .where(ActivityIntervalRecordDao.Properties.IsAnalyzed.eq(false))
                .list();
    }

    /**
     * Performs an update only, in one transaction, so the records passed in should already be
     * stored.
     */
    public void updateInTx(List<ActivityIntervalRecord> recordList){
        activityIntervalRecordDao.updateInTx(recordList);
    }

    @Nullable
    public ActivityIntervalRecord getLastRecord(){
        // Newest by start time; unique() yields null when the table is empty.
        return activityIntervalRecordDao.queryBuilder().orderDesc(
                ActivityIntervalRecordDao.Properties.StartTimestamp).limit(1).unique();
    }

    @Nullable
    public ActivityIntervalRecord getLastRecordSortedById(){
        // Newest by id, which can differ from the newest by start time when records were stored
        // out of time order.
        return activityIntervalRecordDao.queryBuilder().orderDesc(
                ActivityIntervalRecordDao.Properties.Id).limit(1).unique();
    }

    /**
     * Returns total time spent performing sports other than walking in specified hour
     *
     * @param hourMS which hour to return sports for
     * @return map sport type -> time spent performing sport (in millis)
     */
    public HashMap<SportType, Long> getSportDurationsForHour(long hourMS) {
        // The converter maps WALKING to its stored column value so the query can exclude that
        // sport.
        SportTypeConverter converter = new SportTypeConverter();
        long cutoffTimestampToHourOnly = DateUtils.cutoffTimestampToHourOnly(hourMS);
        long nextHour = DateUtils.getNextHour(cutoffTimestampToHourOnly);
        // Selects non-walking records that either start inside [cutoff, nextHour) or start before
        // cutoff and finish at or after it, so intervals running into the hour are counted and
        // those starting at or after nextHour are not.
        List<ActivityIntervalRecord> list = activityIntervalRecordDao.queryBuilder().where(
                ActivityIntervalRecordDao.Properties.SportType.notEq(converter.convertToDatabaseValue(SportType.WALKING)))
                .whereOr(
                activityIntervalRecordDao.queryBuilder().and(
                        ActivityIntervalRecordDao.Properties.StartTimestamp.ge(
                                cutoffTimestampToHourOnly),
                        ActivityIntervalRecordDao.Properties.StartTimestamp.lt(
                                nextHour)),
                activityIntervalRecordDao.queryBuilder().and(
                        ActivityIntervalRecordDao.Properties.FinishTimestamp.ge(
                                cutoffTimestampToHourOnly),
                        ActivityIntervalRecordDao.Properties.StartTimestamp.lt(
                                cutoffTimestampToHourOnly))).list();

        HashMap<SportType, Long> sportsCounter = new HashMap<>();
        for (ActivityIntervalRecord record : list) {
            SportType type = record.getSportType();
            // Seeds zero on a sport's first record so the additions below never unbox a null.
            if (sportsCounter.get(type) == null) {
                sportsCounter.put(type, 0L);
            }
            // The four branches clip each interval to the window: this one spans it fully, so the
            // whole window length is added.
            if (record.getStartTimestamp() < cutoffTimestampToHourOnly
                    && record.getFinishTimestamp() >= nextHour) {
                sportsCounter.put(type, sportsCounter.get(type) +
                        (nextHour - cutoffTimestampToHourOnly));
            } else if (record.getStartTimestamp() < cutoffTimestampToHourOnly
                    && record.getFinishTimestamp() < nextHour) {
                sportsCounter.put(type, sportsCounter.get(type) +
                        (record.getFinishTimestamp() - cutoffTimestampToHourOnly));
            } else if (record.getFinishTimestamp() >= nextHour) {
                sportsCounter.put(type, sportsCounter.get(type) +
                        (nextHour - record.getStartTimestamp()));
            } else {
                sportsCounter.put(type, sportsCounter.get(type) +
                        (record.getFinishTimestamp() - record.getStartTimestamp()));
            }
        }
        // A sport with no matching record is absent from the map rather than mapped to zero.
        return sportsCounter;
    }
}
