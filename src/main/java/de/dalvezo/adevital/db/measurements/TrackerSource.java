/*
 * Stores raw tracker records and reads them back in fixed orders. allUnprocessedRecordsInAscOrder
 * returns records not yet marked analyzed, oldest first, which matches SleepSource.process, where
 * each record builds on the session left by the one before.
 */
package de.dalvezo.adevital.db.measurements;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.dao.TrackerRecord;
import de.dalvezo.adevital.dao.TrackerRecordDao;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TrackerSource {
    private final TrackerRecordDao trackerRecordDao;

    @Inject
    public TrackerSource(TrackerRecordDao trackerRecordDao) {
        this.trackerRecordDao = trackerRecordDao;
    }

    public void store(TrackerRecord trackerRecord) {
        trackerRecordDao.insertOrReplace(trackerRecord);
    }

    /**
     * Only records whose IsAnalyzed flag is false are listed; whatever marks them analyzed is what
     * keeps them from being returned again.
     */
    public List<TrackerRecord> allUnprocessedRecordsInAscOrder() {
        return trackerRecordDao.queryBuilder()
                .orderAsc(TrackerRecordDao.Properties.Timestamp)
                .where(TrackerRecordDao.Properties.IsAnalyzed.eq(false))
                .list();
    }

    /**
     * Lists records stamped more than one day after the current clock.
     */
    public List<TrackerRecord> getFutureData() {
        return trackerRecordDao
                .queryBuilder()
                .where(TrackerRecordDao.Properties.Timestamp.gt(
                        System.currentTimeMillis()
                                + TimeUnit.DAYS.toMillis(1)))
                .list();
    }

    public void deleteInTx(List<TrackerRecord> recordsToDelete) {
        trackerRecordDao.deleteInTx(recordsToDelete);
    }

    /**
     * updateInTx only updates rows that exist, unlike store, which inserts or replaces.
     */
    public void updateInTx(List<TrackerRecord> records) {
        trackerRecordDao.updateInTx(records);
    }

    @Nullable
    public TrackerRecord getLastRecord() {
        return trackerRecordDao.queryBuilder()
                .orderDesc(TrackerRecordDao.Properties.Timestamp)
                .limit(1)
                .unique();
    }

    @Nullable
    public TrackerRecord getLastRecordSortedById() {
        return trackerRecordDao.queryBuilder()
                .orderDesc(TrackerRecordDao.Properties.Id)
                .limit(1)
                .unique();
    }
}
