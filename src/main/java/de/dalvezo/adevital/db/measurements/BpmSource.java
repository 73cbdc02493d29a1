/*
 * Reads and writes blood pressure records through a DAO and tracks whether each record is synced
 * to the backend and to fitness. It also computes seven-day systolic and diastolic averages with
 * raw SQL. Storing a record sends a section-change event for the blood pressure screen. Deleting
 * by timestamp adds an entry to DeletedRecordsSource only for records flagged as synced to the
 * backend. DevicesSource only decides whether the section is active.
 */
package de.dalvezo.adevital.db.measurements;

import android.database.Cursor;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.dao.BpmRecord;
import de.dalvezo.adevital.dao.BpmRecordDao;
import de.dalvezo.adevital.dao.custom.RecordType;
import de.dalvezo.adevital.db.DeletedRecordsSource;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;
import de.greenrobot.dao.query.LazyList;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class BpmSource {

    /**
     * BETWEEN includes both ends; the two placeholders are bound to the week-ago and the current
     * timestamp, in that order.
     */
    private static final String AVERAGE_SYSTOLIC_PER_WEEK =
            "select avg(" + BpmRecordDao.Properties.Systolic.columnName + ") " +
                    "from BPM_RECORD where " + BpmRecordDao.Properties.Timestamp.columnName
                    + " between ? AND ?";

    private static final String AVERAGE_DIASTOLIC_PER_WEEK =
            "select avg(" + BpmRecordDao.Properties.Diastolic.columnName + ") " +
                    "from BPM_RECORD where " + BpmRecordDao.Properties.Timestamp.columnName
                    + " between ? AND ?";

    private final BpmRecordDao bpmRecordDao;
    private final DevicesSource devicesSource;
    private final DeletedRecordsSource deletedRecordsSource;

    @Inject
    public BpmSource(BpmRecordDao bpmRecordDao, DevicesSource devicesSource,
                     DeletedRecordsSource deletedRecordsSource) {
        this.bpmRecordDao = bpmRecordDao;
        this.devicesSource = devicesSource;
        this.deletedRecordsSource = deletedRecordsSource;

    }

    public void store(BpmRecord bpmRecord) {
        store(bpmRecord, false);
    }

    /**
     * A migrated record is flagged as already on the backend, while a new one is flagged unsynced
     * so allDirtyBackendData picks it up; the event is sent only after the write.
     */
    public void store(BpmRecord bpmRecord, boolean isFromMigration) {
        bpmRecord.setIsSyncedToBackend(isFromMigration);
        bpmRecordDao.insertOrReplace(bpmRecord);
        Events.sendSectionChangeEvent(AssociatedScreen.BLOOD_PRESSURE_SECTION);
    }

    @Nullable
    public BpmRecord getLastBpmRecord() {
        return bpmRecordDao.queryBuilder().orderDesc(BpmRecordDao.Properties.Timestamp).limit(1)
                .unique();
    }

    public LazyList<BpmRecord> allBpmModels() {
        return bpmRecordDao.queryBuilder().orderDesc(BpmRecordDao.Properties.Timestamp).listLazy();
    }

    /**
     * Deletes without adding a deletion entry, unlike deleteBpmRecordWithTimeStamp; does nothing
     * when no record has that guid.
     */
    public void deleteRecordWithUUID(String uuid) {
        BpmRecord bpmRecord = bpmRecordDao.queryBuilder().where(
                BpmRecordDao.Properties.Guid.eq(uuid)).unique();
        if (bpmRecord != null) {
            bpmRecordDao.delete(bpmRecord);
        }
    }

    public void deleteBpmRecordWithTimeStamp(long timestamp) {
        BpmRecord bpmRecord = getBpmRecordWithTimestamp(timestamp);
        if (bpmRecord != null) {
            // Only records flagged as synced get a deletion entry, keyed by their guid, since the
            // backend holds no copy of an unsynced one.
            if (bpmRecord.getIsSyncedToBackend()) {
                deletedRecordsSource.addDeletedRecord(RecordType.BPM, bpmRecord.getGuid());
            }
            bpmRecordDao.delete(bpmRecord);
        }
    }

    @Nullable
    public BpmRecord getBpmRecordWithTimestamp(long timestamp) {
        return bpmRecordDao.queryBuilder().where(
                BpmRecordDao.Properties.Timestamp.eq(timestamp)).unique();
    }

    public List<BpmRecord> allDirtyFitnessData() {
        return bpmRecordDao.queryBuilder().where(
                BpmRecordDao.Properties.IsSyncedToFitness.eq(false)).list();
    }

    public List<BpmRecord> allDirtyBackendData() {
        return bpmRecordDao.queryBuilder().where(
                BpmRecordDao.Properties.IsSyncedToBackend.eq(false)).list();
    }

    public void updateInTx(List<BpmRecord> bpmRecords) {
        // Uses insertOrReplace, so records not yet in the table are inserted rather than skipped.
        bpmRecordDao.insertOrReplaceInTx(bpmRecords);
    }

    public long averageSystolicPerWeek(long nowTimestamp) {

        // Joda subtracts seven calendar days in the default time zone, so the window is not always
        // exactly 168 hours when daylight saving changes inside it.
        long weekAgoTimestamp = new DateTime(nowTimestamp).minusDays(7).getMillis();
        Cursor cursor = bpmRecordDao.getSession().getDatabase().rawQuery(
                AVERAGE_SYSTOLIC_PER_WEEK, new String[]{String.valueOf(weekAgoTimestamp),
                        String.valueOf(nowTimestamp)}
        );
        long average = 0;
        if (cursor.moveToNext()) {
            // The float average is rounded to a long, so 121.5 becomes 122; if the cursor has no
            // row, the result stays 0.
            average = Math.round(cursor.getFloat(0));
        }
        // The cursor is closed on every path that returns normally, after the single value is
        // read.
        cursor.close();
        return average;
    }

    public long averageDiastolicPerWeek(long nowTimestamp) {
        // Same steps as the systolic average, applied to the diastolic column.
        long weekAgoTimestamp = new DateTime(nowTimestamp).minusDays(7).getMillis();
        Cursor cursor = bpmRecordDao.getSession().getDatabase().rawQuery(
                AVERAGE_DIASTOLIC_PER_WEEK, new String[]{String.valueOf(weekAgoTimestamp),
                        String.valueOf(nowTimestamp)}
        );
        long average = 0;
        if (cursor.moveToNext()) {
            average = Math.round(cursor.getFloat(0));
        }
        cursor.close();
        return average;
    }

    public boolean isSectionActive() {
        return devicesSource.hasUserBpm();
    }

    @Nullable
    public BpmRecord getLastBpmRecordToday(long now) {
        // The window runs from 00:00:00.000 to 23:59:59.999 of the day of now.
        DateTime startDateTime = new DateTime(now).withHourOfDay(0).withMinuteOfHour(0)
                .withSecondOfMinute(0).withMillisOfSecond(0);
        DateTime endDateTime = new DateTime(now).withHourOfDay(23).withMinuteOfHour(59)
                .withSecondOfMinute(59).withMillisOfSecond(999);
        // The inclusive range limited to that day is sorted newest first, so the day's latest
        // reading is returned, or null if there is none.
        return bpmRecordDao.queryBuilder().where(
                BpmRecordDao.Properties.Timestamp.between(startDateTime.getMillis(),
                        endDateTime.getMillis())).orderDesc(
                BpmRecordDao.Properties.Timestamp).limit(1).unique();
    }

    public boolean hasData() {
        return bpmRecordDao.count() != 0;
    }

    public void deleteRecordsWithUuidInTx(List<String> bpmRecordUUIDs) {
        // UUIDs with no matching record are ignored; as with deleteRecordWithUUID, no deletion
        // entries are added.
        List<BpmRecord> bpmRecords = bpmRecordDao.queryBuilder().where(
                BpmRecordDao.Properties.Guid.in(bpmRecordUUIDs)).list();
        bpmRecordDao.deleteInTx(bpmRecords);
    }
}
