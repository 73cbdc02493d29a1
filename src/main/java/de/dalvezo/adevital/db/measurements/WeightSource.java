/*
 * Stores and queries scale measurements through the greenDAO ScaleRecordDao, splitting them into
 * verified and unverified records. store() decides whether a record is verified by comparing its
 * weight with an average of recent verified weights and the current user's profile weight. It then
 * writes the row and posts a weight-section change event. Most readers filter on VerifiedByUser =
 * true and walk the table by Timestamp, so an unverified record stays out of history, ranges and
 * weekly averages until it is saved again as verified. Sync helpers select rows by their backend
 * or fitness flags, and deleting a backend-synced record logs it in DeletedRecordsSource.
 */
package de.dalvezo.adevital.db.measurements;

import android.database.Cursor;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.dao.ScaleRecordDao;
import de.dalvezo.adevital.dao.custom.RecordType;
import de.dalvezo.adevital.db.DeletedRecordsSource;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;
import de.greenrobot.dao.query.LazyList;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class WeightSource {

    /**
     * Averages weight over verified records whose timestamps fall between the two bound
     * parameters, both ends inclusive; the aggregate always yields one row, whose value is SQL
     * NULL when nothing matches.
     */
    private static final String AVERAGE_WEIGHT_PER_WEEK =
            "select avg(" + ScaleRecordDao.Properties.Weight.columnName + ") " +
            " from SCALE_RECORD where (" + ScaleRecordDao.Properties.Timestamp.columnName + " between ? AND ? ) " +
            "AND (" + ScaleRecordDao.Properties.VerifiedByUser.columnName + " = 1 )";

    /**
     * Divides each record's weight by its own height squared before averaging, so every record
     * contributes its own BMI rather than an averaged weight being divided by an averaged height.
     */
    private static final String AVERAGE_BMI_PER_WEEK =
            "select avg(" +  ScaleRecordDao.Properties.Weight.columnName + "/(" + ScaleRecordDao.Properties.Height.columnName + "*" + ScaleRecordDao.Properties.Height.columnName + ")) " +
            " from SCALE_RECORD where (" + ScaleRecordDao.Properties.Timestamp.columnName + " between ? AND ?) " +
            " AND (" + ScaleRecordDao.Properties.VerifiedByUser.columnName + " = 1 )";

    private final ScaleRecordDao scaleRecordDao;
    private final DevicesSource devicesSource;
    private final DeletedRecordsSource deletedRecordsSource;
    private final UserSource userSource;

    @Inject
    public WeightSource(ScaleRecordDao scaleRecordDao, DevicesSource devicesSource, DeletedRecordsSource deletedRecordsSource, UserSource userSource) {
        this.scaleRecordDao = scaleRecordDao;
        this.devicesSource = devicesSource;
        this.deletedRecordsSource = deletedRecordsSource;
        this.userSource = userSource;
    }

    /**
     * Stores the record as not yet synced to the backend.
     */
    public void store(ScaleRecord scaleRecord) {
        store(scaleRecord, false);
    }

    /**
     * The verification flag is recomputed before the insert, so a caller-set false can become
     * true. insertOrReplace overwrites any row with the same key, and the section event fires only
     * after the write.
     */
    public void store(ScaleRecord newScaleRecord, boolean synced) {
        newScaleRecord.setVerifiedByUser(!shouldBeVerifiedByUser(newScaleRecord));
        newScaleRecord.setIsSyncedToBackend(synced);
        scaleRecordDao.insertOrReplace(newScaleRecord);
        Events.sendSectionChangeEvent(AssociatedScreen.WEIGHT_SECTION);
    }

    /**
     * Returns true when the new weight is more than 2.5 away from the mean of up to ten latest
     * verified weights plus the profile weight. Example: profile 80 and verified 78 and 82 give
     * 240 / 3 = 80; a new 83 differs by 3 and needs verification, while 82 differs by 2 and is
     * accepted. A record already marked verified short-circuits to false and stays verified.
     */
    private boolean shouldBeVerifiedByUser(ScaleRecord newScaleRecord) {
        if (newScaleRecord.getVerifiedByUser()) return false;
        List<ScaleRecord> lastMeasurements = scaleRecordDao.queryBuilder().orderDesc(ScaleRecordDao.Properties.Timestamp).where(ScaleRecordDao.Properties.VerifiedByUser.eq(true)).limit(10).list();
        float avarage;
        UserRecord user = userSource.getCurrentUser();
        // The profile weight seeds the sum as one extra sample.
        float sum = user == null ? 0 : user.getWeight();
        for (ScaleRecord record : lastMeasurements) {
            sum+=record.getWeight();
        }
        // The +1 is for the profile weight when one exists. With neither a profile nor verified
        // records the average is NaN and the check returns false.
        avarage=sum/(lastMeasurements.size()+(user == null ? 0 : 1));
        return(Math.abs(newScaleRecord.getWeight()-avarage)>2.5);
    }

    /**
     * Newest verified record by timestamp, or null when no record is verified.
     */
    @Nullable
    public ScaleRecord getLastScaleRecord() {
        return scaleRecordDao.queryBuilder()
                .orderDesc(ScaleRecordDao.Properties.Timestamp)
                .where(ScaleRecordDao.Properties.VerifiedByUser.eq(true))
                .limit(1)
                .unique();
    }

    /**
     * The lazy list loads entities as they are accessed and holds an open cursor until it is
     * closed.
     */
    public LazyList<ScaleRecord> allWeightRecords() {
        return scaleRecordDao.queryBuilder()
                .where(ScaleRecordDao.Properties.VerifiedByUser.eq(true))
                .orderDesc(ScaleRecordDao.Properties.Timestamp)
                .listLazy();
    }

    /**
     * Method resolves as first entry in {@link ScaleRecordDao} table which is in given range
     *
     * @param startDate left limit of range
     * @param endDate right limit of range
     * @return first result in range in database
     */
    @Nullable
    public ScaleRecord firstScaleRecordInRange(long startDate, long endDate) {
        // Both where calls are combined with AND, and both bounds are inclusive; ascending order
        // with limit 1 picks the oldest match.
        return scaleRecordDao.queryBuilder()
                .where(ScaleRecordDao.Properties.VerifiedByUser.eq(true))
                .orderAsc(ScaleRecordDao.Properties.Timestamp)
                .where(ScaleRecordDao.Properties.Timestamp.ge(startDate),
                        ScaleRecordDao.Properties.Timestamp.le(endDate))
                .limit(1)
                .unique();
    }

    /**
     * Same inclusive range as firstScaleRecordInRange, but descending order picks the newest
     * verified record.
     */
    @Nullable
    public ScaleRecord getLastScaleRecordInRange(long startDate, long endDate) {
        return scaleRecordDao.queryBuilder()
                .where(ScaleRecordDao.Properties.VerifiedByUser.eq(true))
                .orderDesc(ScaleRecordDao.Properties.Timestamp)
                .where(ScaleRecordDao.Properties.Timestamp.ge(startDate),
                        ScaleRecordDao.Properties.Timestamp.le(endDate))
                .limit(1)
                .unique();
    }


    /**
     * Works like the two-argument overload, but each true flag adds a not-null condition on that
     * body value. The result is the oldest verified record in the range that has every requested
     * value; with all flags false it matches the overload.
     */
    @Nullable
    public ScaleRecord firstScaleRecordInRange(long startDate, long endDate, boolean shouldIncludeFat, boolean shouldIncludeWater, boolean shouldIncludeMuscle, boolean shouldIncludeBone) {
        QueryBuilder<ScaleRecord> qb = scaleRecordDao.queryBuilder();
        qb.orderAsc(ScaleRecordDao.Properties.Timestamp);
        qb.where(ScaleRecordDao.Properties.VerifiedByUser.eq(true));
        qb.where(ScaleRecordDao.Properties.Timestamp.ge(startDate),
                ScaleRecordDao.Properties.Timestamp.le(endDate));

        if (shouldIncludeFat) {
            qb.where(ScaleRecordDao.Properties.BodyFat.isNotNull());
        }
        if (shouldIncludeWater) {
            qb.where(ScaleRecordDao.Properties.BodyWater.isNotNull());
        }
        if (shouldIncludeMuscle) {
            qb.where(ScaleRecordDao.Properties.MuscleMass.isNotNull());
        }
        if (shouldIncludeBone) {
            qb.where(ScaleRecordDao.Properties.BoneWeight.isNotNull());
        }
        qb.limit(1);
        return qb.unique();
    }

    /**
     * Does not filter on verification, so it can return an unverified record; greenDAO's unique()
     * throws if several rows share the timestamp.
     */
    @Nullable
    public ScaleRecord getWeightRecordWithTimestamp(long timestamp) {
        return scaleRecordDao.queryBuilder()
                .where(ScaleRecordDao.Properties.Timestamp.eq(timestamp)).unique();
    }

    /**
     * Strictly later than the timestamp, so a record at exactly that time is skipped; the query is
     * the same as getItemLaterThan.
     */
    @Nullable
    public ScaleRecord nextMeasurementFrom(long timestamp) {
        return scaleRecordDao.queryBuilder()
                .where(ScaleRecordDao.Properties.VerifiedByUser.eq(true))
                .orderAsc(ScaleRecordDao.Properties.Timestamp)
                .where(ScaleRecordDao.Properties.Timestamp.gt(timestamp))
                .limit(1)
                .unique();
    }

    /**
     * Strictly earlier than the timestamp; the query is the same as getItemEarilierThan.
     */
    @Nullable
    public ScaleRecord prevMeasurementFrom(long timestamp) {
        return scaleRecordDao.queryBuilder()
                .where(ScaleRecordDao.Properties.VerifiedByUser.eq(true))
                .orderDesc(ScaleRecordDao.Properties.Timestamp)
                .where(ScaleRecordDao.Properties.Timestamp.lt(timestamp))
                .limit(1)
                .unique();
    }

    /**
     * Returns false when no row has the timestamp. A backend-synced record has its guid logged
     * under RecordType.WEIGHT before the local delete; an unsynced one is only removed locally.
     */
    public boolean deleteMeasurementWithTimestamp(long timestamp) {
        ScaleRecord weightRecordToDelete = getWeightRecordWithTimestamp(timestamp);
        if (weightRecordToDelete == null) {
            return false;
        }
        if (weightRecordToDelete.getIsSyncedToBackend()) {
            deletedRecordsSource.addDeletedRecord(RecordType.WEIGHT, weightRecordToDelete.getGuid());
        }
        scaleRecordDao.delete(weightRecordToDelete);
        return true;
    }

    @Nullable
    public ScaleRecord getItemEarilierThan(long timestampToStartLookingFrom) {
        return scaleRecordDao.queryBuilder()
                .where(ScaleRecordDao.Properties.VerifiedByUser.eq(true))
                .orderDesc(ScaleRecordDao.Properties.Timestamp)
                .where(ScaleRecordDao.Properties.Timestamp.lt(timestampToStartLookingFrom))
                .limit(1)
                .unique();
    }

    @Nullable
    public ScaleRecord getItemLaterThan(long timestampToStartLookingFrom) {
        return scaleRecordDao.queryBuilder()
                .where(ScaleRecordDao.Properties.VerifiedByUser.eq(true))
                .orderAsc(ScaleRecordDao.Properties.Timestamp)
                .where(ScaleRecordDao.Properties.Timestamp.gt(timestampToStartLookingFrom))
                .limit(1)
                .unique();
    }

    /**
     * Counts only the records still waiting for verification.
     */
    public boolean hasUnverifiedMeasurements() {
        return scaleRecordDao.queryBuilder().where(ScaleRecordDao.Properties.VerifiedByUser.eq(false)).count()>0;
    }

    /**
     * Returns the oldest unverified record first, so pending records come back in measurement
     * order.
     */
    @Nullable
    public ScaleRecord nextUnverifiedMeasurement() {
        return scaleRecordDao.queryBuilder()
                .where(ScaleRecordDao.Properties.VerifiedByUser.eq(false))
                .orderAsc(ScaleRecordDao.Properties.Timestamp)
                .limit(1)
                .unique();
    }

    /**
     * Writes all records in one transaction without recomputing verification or sending the
     * section event, unlike store().
     */
    public void updateInTx(List<ScaleRecord> scaleRecords) {
        scaleRecordDao.insertOrReplaceInTx(scaleRecords);
    }

    /**
     * Selects every record not yet synced to fitness, whether verified or not.
     */
    public List<ScaleRecord> allDirtyFitnessData() {
        return scaleRecordDao.queryBuilder().where(ScaleRecordDao.Properties.IsSyncedToFitness.eq(false)).list();
    }

    /**
     * The window runs from seven days before now to now, computed with Joda in the default time
     * zone, with both ends inclusive. The result stays 0 if the cursor has no row, and the cursor
     * is closed before returning.
     */
    public float averageWeightPerWeek(long now) {
        long thenMillis = new DateTime(now).minusDays(7).getMillis();
        Cursor cursor = scaleRecordDao.getSession().getDatabase().rawQuery(AVERAGE_WEIGHT_PER_WEEK, new String[]{String.valueOf(thenMillis), String.valueOf(now)});
        float result = 0;
        if (cursor.moveToNext()) {
            result = cursor.getFloat(0);
        }
        cursor.close();
        return result;
    }

    /**
     * Uses the same window and cursor handling as averageWeightPerWeek, with the per-record BMI
     * query.
     */
    public float averageBmiPerWeek(long now) {
        long thenMillis = new DateTime(now).minusDays(7).getMillis();
        Cursor cursor = scaleRecordDao.getSession().getDatabase().rawQuery(AVERAGE_BMI_PER_WEEK, new String[]{String.valueOf(thenMillis), String.valueOf(now)});

        float result=0;
        if (cursor.moveToNext()) {
            result=cursor.getFloat(0);
        }
        cursor.close();
        return result;
    }

    /**
     * The section counts as active when devicesSource reports user scales, whether or not any
     * records are stored.
     */
    public boolean isSectionActive() {
        return devicesSource.hasUserScales();
    }

    /**
     * Selects records not yet synced to the backend, in any verification state.
     */
    public List<ScaleRecord> allDirtyBackendData() {
        return scaleRecordDao.queryBuilder().where(ScaleRecordDao.Properties.IsSyncedToBackend.eq(false)).list();
    }

    /**
     * Deletes by guid without logging to DeletedRecordsSource; an unknown guid does nothing.
     */
    public void deleteRecordWithUUID(String uuid) {
        ScaleRecord record = scaleRecordDao.queryBuilder().where(ScaleRecordDao.Properties.Guid.eq(uuid)).unique();

        if (record != null) {
            scaleRecordDao.delete(record);
        }
    }

    /**
     * The bounds are 00:00:00.000 and 23:59:59.999 of the day containing now, in the default zone.
     * Unverified records are included.
     */
    @Nullable
    public ScaleRecord getLastScaleRecordToday(long now) {
        DateTime beginDay = new DateTime(now).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
        DateTime endDay = new DateTime(now).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withMillisOfSecond(999);
        return scaleRecordDao.queryBuilder()
                .where(ScaleRecordDao.Properties.Timestamp.between(beginDay.getMillis(), endDay.getMillis()))
                .orderDesc(ScaleRecordDao.Properties.Timestamp)
                .limit(1)
                .unique();
    }

    /**
     * Removes the entity from the DAO's identity scope, so later loads build a fresh object from
     * the database instead of reusing this instance.
     */
    public void detach(ScaleRecord scaleRecord) {
        scaleRecordDao.detach(scaleRecord);
    }

    /**
     * Counts all rows, including unverified ones.
     */
    public boolean hasData() {
        return scaleRecordDao.count() != 0;
    }

    /**
     * Loads the matching records and deletes them in one transaction; unknown guids are ignored
     * and nothing is logged to DeletedRecordsSource.
     */
    public void deleteRecordsWithUuidInTx(List<String> uuids) {
        List<ScaleRecord> records = scaleRecordDao.queryBuilder().where(ScaleRecordDao.Properties.Guid.in(uuids)).list();
        scaleRecordDao.deleteInTx(records);
    }
}
