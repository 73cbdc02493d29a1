/*
 * Keeps sleep sessions and their sleep intervals in the database and builds them from tracker
 * records. Records are fed one at a time to process, which calls processSleepSession, and each
 * record acts on the newest session by start time: it opens one, extends or splits its latest
 * interval, or finishes it. Because each step reads that newest session back from the DAO, records
 * must arrive in timestamp order. The other public methods query, merge, store, delete and average
 * the stored sessions, and they clear sync flags on every write.
 */
package de.dalvezo.adevital.db.measurements;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.corelib.OperationMode;
import de.dalvezo.adevital.corelib.SleepType;
import de.dalvezo.adevital.dao.SleepInterval;
import de.dalvezo.adevital.dao.SleepIntervalDao;
import de.dalvezo.adevital.dao.SleepSession;
import de.dalvezo.adevital.dao.SleepSessionDao;
import de.dalvezo.adevital.dao.TrackerRecord;
import de.dalvezo.adevital.db.DevicesSource;
import de.greenrobot.dao.query.LazyList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class SleepSource {

    /**
     * Sums end minus start over finished SLEEP_SESSION rows whose start and end both fall in the
     * window, then divides by 7. The four placeholders are bound as window start, window end,
     * window start, window end, and BETWEEN includes both bounds.
     */
    private final static String AVERAGE_SLEEP_PER_WEEK = "select sum(" +
            SleepSessionDao.Properties.TimestampEnd.columnName + " - " +
            SleepSessionDao.Properties.TimestampStart.columnName + ")" +
            " / 7 from " + "SLEEP_SESSION" + " where " +
            "(" + SleepSessionDao.Properties.TimestampStart.columnName + " between ? AND ? ) AND " +
            "(" + SleepSessionDao.Properties.TimestampEnd.columnName + " between ? AND ?) " +
            " AND " + SleepSessionDao.Properties.IsFinished.columnName + " = 1";
    final SleepSessionDao sleepSessionDao;
    final SleepIntervalDao sleepIntervalDao;

    final DevicesSource devicesSource;


    @Inject
    public SleepSource(SleepSessionDao sleepSessionDao, SleepIntervalDao sleepIntervalDao, DevicesSource devicesSource) {
        this.sleepSessionDao = sleepSessionDao;
        this.sleepIntervalDao = sleepIntervalDao;
        this.devicesSource = devicesSource;
    }

    /**
     * Picks the finished session with the latest start, or null when none is finished.
     */
    @Nullable
    public SleepSession getLastFinishedSleepSession() {
        return sleepSessionDao.queryBuilder()
                .where(SleepSessionDao.Properties.IsFinished.eq(true))
                .orderDesc(SleepSessionDao.Properties.TimestampStart)
                .limit(1)
                .unique();
    }

    /**
     * Null when no session exists or every session is finished.
     */
    @Nullable
    public SleepSession getLastUnfinishedSleepSession() {
        return sleepSessionDao.queryBuilder()
                .where(SleepSessionDao.Properties.IsFinished.eq(false))
                .orderDesc(SleepSessionDao.Properties.TimestampStart)
                .limit(1)
                .unique();
    }

    /**
     * Uses the latest finished session by start, and merges every session ending on the same day
     * as it. A session still open has no end day.
     */
    @Nullable
    public SleepSession getLastAggregatedSleepSession() {
        SleepSession lastSleepSession = getLastFinishedSleepSession();
        // Keys on the end day of that session, so an earlier session ending the same day, such as
        // a nap, is merged into the result.
        return lastSleepSession == null ? null : getAggregatedSleepSessionForDate(lastSleepSession.getTimestampEnd());
    }

    @Nullable
    public SleepSession getAggregatedSleepSessionForDate(long timestamp) {
        // Both bounds come from DateUtils, so the query covers the whole calendar day that
        // contains the timestamp.
        long start = DateUtils.convertToStartOfTheDay(timestamp);
        long end = DateUtils.convertToEndOfTheDay(timestamp);
        List<SleepSession> sleepSessions = sleepSessionDao.queryBuilder()
                .where(SleepSessionDao.Properties.TimestampEnd.between(start, end))
                .orderAsc(SleepSessionDao.Properties.TimestampStart)
                .listLazy();

        // An empty list returns null here, because mergeSleepSessions reads element 0 and cannot
        // take an empty list.
        return sleepSessions.size() == 0 ? null : mergeSleepSessions(sleepSessions);
    }

    public SleepSession getSleepSessionByUUID(String guid) {
        return sleepSessionDao.queryBuilder()
                .where(SleepSessionDao.Properties.Guid.eq(guid))
                .unique();
    }
    /**
     * Matches the start time exactly, so a timestamp inside a session but not at its start gives
     * null.
     */
    @Nullable
    public SleepSession getSleepSessionAt(long timestamp) {
        return sleepSessionDao.queryBuilder()
                .where(SleepSessionDao.Properties.TimestampStart.eq(timestamp))
                .unique();
    }

    /**
     * The comparison is strict, so the session starting exactly at ts is skipped; this lets a
     * caller step to the neighbouring session from the current one's start.
     */
    @Nullable
    public SleepSession nextFinishedSleepSessionFrom(long ts) {
        return sleepSessionDao.queryBuilder()
                .orderAsc(SleepSessionDao.Properties.TimestampStart)
                .where(SleepSessionDao.Properties.TimestampStart.gt(ts),
                        SleepSessionDao.Properties.IsFinished.eq(true))
                .limit(1)
                .unique();
    }


    @Nullable
    public SleepSession prevFinishedSleepSessionFrom(long ts) {
        return sleepSessionDao.queryBuilder()
                .orderDesc(SleepSessionDao.Properties.TimestampStart)
                .where(SleepSessionDao.Properties.TimestampStart.lt(ts),
                        SleepSessionDao.Properties.IsFinished.eq(true))
                .limit(1)
                .unique();
    }

    public void deleteInTx(List<SleepSession> sleepSessions) {
        sleepSessionDao.deleteInTx(sleepSessions);
    }


    /**
     * Any session that starts or ends more than one day past the current clock is returned; the
     * one-day margin leaves room for small clock differences.
     */
    public List<SleepSession> getFutureData() {
        return sleepSessionDao
                .queryBuilder()
                .whereOr(SleepSessionDao.Properties.TimestampStart.gt(
                        System.currentTimeMillis()
                                + TimeUnit.DAYS.toMillis(1)),
                        SleepSessionDao.Properties.TimestampEnd.gt(
                                System.currentTimeMillis()
                                        + TimeUnit.DAYS.toMillis(1)))
                .list();
    }


    /**
     * The returned LazyList keeps a database cursor open until the caller closes it, as
     * finishSession does with its own list.
     */
    public LazyList<SleepSession> allFinishedSleepSessions() {
        return sleepSessionDao.queryBuilder()
                .where(SleepSessionDao.Properties.IsFinished.eq(true))
                .orderDesc(SleepSessionDao.Properties.TimestampStart)
                .listLazy();

    }

    public LazyList<SleepSession> allSleepSessions() {
        return sleepSessionDao.queryBuilder()
                .orderDesc(SleepSessionDao.Properties.TimestampStart)
                .listLazy();

    }

    /**
     * The two where calls are combined with AND, so only finished sessions whose backend flag is
     * false are listed, which includes every session saved through store.
     */
    public List<SleepSession> allDirtyBackendSleepSessions() {
        return sleepSessionDao.queryBuilder()
                .where(SleepSessionDao.Properties.IsFinished.eq(true))
                .where(SleepSessionDao.Properties.IsSyncedToBackend.eq(false))
                .orderDesc(SleepSessionDao.Properties.TimestampStart)
                .listLazy();

    }

    /**
     * Clearing both sync flags before saving makes a changed interval count as unsynced again.
     */
    public void store(SleepInterval sleepInterval) {
        sleepInterval.setIsSyncedToBackend(false);
        sleepInterval.setIsSyncedToFitness(false);
        sleepIntervalDao.insertOrReplace(sleepInterval);

    }

    public void store(SleepSession sleepSession) {
        sleepSession.setIsSyncedToBackend(false);
        sleepSessionDao.insertOrReplace(sleepSession);
    }

    /**
     * Plain ACTIVITY records never reach the session logic; every other mode is passed on.
     */
    public void process(TrackerRecord trackerRecord) {
        if (trackerRecord.getOperationMode() != OperationMode.ACTIVITY) {
            processSleepSession(trackerRecord);
        }
    }

    private void finishPreviousSession() {
        finishSession(getLastSleepSession());
    }

    /**
     * Finishes an open session, sets its end time from its latest interval and saves it, or
     * deletes it. A session with no intervals is deleted, and a session whose times are zero,
     * reversed or at most five minutes apart is deleted together with all of its intervals.
     */
    private void finishSession(@Nullable final SleepSession sleepSession) {
        if (sleepSession != null && !sleepSession.getIsFinished()) {
            final LazyList<SleepInterval> sleepIntervalsDesc = sleepIntervalsForSessionTsDescending(sleepSession);
            if (sleepIntervalsDesc.isEmpty()) {
                sleepSessionDao.delete(sleepSession);
            } else {
                SleepInterval lastInterval = sleepIntervalsDesc.get(0);
                // An interval that was never extended has end 0, so its start is used instead.
                long endTimestamp = lastInterval.getTimestampEnd() == 0
                        ? lastInterval.getTimestampStart()
                        : lastInterval.getTimestampEnd();

                sleepSession.setTimestampEnd(endTimestamp);
                sleepSession.setIsFinished(true);

                // Example: a session holding only its STARTED_SLEEPING interval gets end equal to
                // start, so the duration is 0, hasWrongEnds is true, and the session is removed. A
                // session from 22:00 to 22:04 is removed because isTooShort is true.
                boolean hasOpenEnds = sleepSession.getTimestampStart() == 0 || sleepSession.getTimestampEnd() == 0;
                boolean hasWrongEnds = sleepSession.getTimestampEnd() - sleepSession.getTimestampStart() <= 0;
                boolean isTooShort = Math.abs(sleepSession.getTimestampEnd() - sleepSession.getTimestampStart()) <= 5 * 60 * 1000; // 5 mins or less

                if (hasOpenEnds || hasWrongEnds || isTooShort) {
                    sleepIntervalDao.deleteInTx(sleepIntervalsDesc);
                    sleepSessionDao.delete(sleepSession);

                } else {
                    sleepSessionDao.update(sleepSession);
                }
            }

            // Runs on every branch, so the cursor behind the lazy list is released even after a
            // delete.
            sleepIntervalsDesc.close();
        }
    }

    /**
     * An ENTER_SLEEP record, or a first SLEEP record with no open session, opens a session whose
     * first interval is a STARTED_SLEEPING marker at the record time.
     */
    private void startSessionAndInterval(TrackerRecord trackerRecord) {
        SleepInterval startedInterval = new SleepInterval();
        startedInterval.setGuid(UUID.randomUUID().toString());
        startedInterval.setTimestampStart(trackerRecord.getTimestamp());
        startedInterval.setSleepType(SleepType.STARTED_SLEEPING);

        startSessionWithInterval(startedInterval);
    }

    private void startSessionWithInterval(@NonNull SleepInterval sleepInterval) {
        SleepSession currentSession = new SleepSession();
        currentSession.setGuid(UUID.randomUUID().toString());
        currentSession.setTimestampStart(sleepInterval.getTimestampStart());

        // The session is inserted before the interval is linked, so the session already has a row
        // id when setSession ties the interval to it.
        sleepSessionDao.insertOrReplace(currentSession);

        appendSleepIntervalToSession(sleepInterval, currentSession);
    }

    private void appendSleepIntervalToSession(@NonNull SleepInterval sleepInterval, @NonNull SleepSession currentSession) {
        currentSession.addInterval(sleepInterval);
        sleepInterval.setSession(currentSession);
    }

    /**
     * ENTER_SLEEP closes whatever session is still open and starts a new one. ENTER_ACTIVITY ends
     * the open session. SLEEP adds to the open session's intervals. Any other mode is ignored.
     */
    private void processSleepSession(TrackerRecord trackerRecord) {
        OperationMode operationMode = trackerRecord.getOperationMode();
        if (operationMode == OperationMode.ENTER_SLEEP) {
            finishPreviousSession();

            startSessionAndInterval(trackerRecord);

        } else if (operationMode == OperationMode.ENTER_ACTIVITY) {
            handleSessionEnd(trackerRecord);

        } else if (operationMode == OperationMode.SLEEP) {
            processSleepInterval(trackerRecord);
        }
    }

    /**
     * Nothing happens without an open session. Otherwise the final reading is first added as an
     * interval, and only then is the session finished, so finishSession sees that reading.
     */
    private void handleSessionEnd(TrackerRecord trackerRecord) {
        SleepSession lastSleepSession = getLastSleepSession();
        if (lastSleepSession != null && !lastSleepSession.getIsFinished()) {
            processSleepInterval(trackerRecord);
            finishPreviousSession();
        }
    }

    private void processSleepInterval(TrackerRecord trackerRecord) {
        // An ENTER_ACTIVITY record may extend an open session but must never open a new one.
        boolean canStartNewSessionOrInterval = trackerRecord.getOperationMode() != OperationMode.ENTER_ACTIVITY;

        SleepSession lastSleepSession = getLastSleepSession();
        if (lastSleepSession != null && !lastSleepSession.getIsFinished()) {

            SleepInterval lastSleepInterval = getLastSleepInterval(lastSleepSession);
            SleepType currentSleepType = sleepTypeFrom(trackerRecord);

            // The STARTED_SLEEPING marker takes the type of the first real reading. A reading of
            // the same type stretches the latest interval to the record time.
            if (lastSleepInterval.getSleepType() == SleepType.STARTED_SLEEPING || lastSleepInterval.getSleepType() == currentSleepType) {
                lastSleepInterval.setSleepType(currentSleepType);
                lastSleepInterval.setTimestampEnd(trackerRecord.getTimestamp());

                sleepIntervalDao.update(lastSleepInterval);

            } else if (lastSleepInterval.getSleepType() != currentSleepType) {
                // Example: the latest interval is DEEP and ends at t1, and a LIGHT_SLEEP_1 record
                // comes at t2. A new SHALLOW interval from t1 to t2 is added, so intervals stay
                // back to back.
                SleepInterval newInterval = new SleepInterval();
                newInterval.setGuid(UUID.randomUUID().toString());
                newInterval.setSession(lastSleepSession);
                newInterval.setTimestampStart(lastSleepInterval.getTimestampEnd());
                newInterval.setTimestampEnd(trackerRecord.getTimestamp());
                newInterval.setSleepType(currentSleepType);

                lastSleepSession.addInterval(newInterval);
            }

        } else if (canStartNewSessionOrInterval) {
            // create new session
            startSessionAndInterval(trackerRecord);
        }
    }

    /**
     * Two raw statuses map to each sleep type; any other status throws IllegalArgumentException,
     * which leaves process by the same call.
     */
    private SleepType sleepTypeFrom(TrackerRecord trackerRecord) {
        SleepType sleepType;
        switch (trackerRecord.getSleepStatus()) {
            case AWAKE_1:
            case AWAKE_2:
                sleepType = SleepType.AWAKE;
                break;
            case LIGHT_SLEEP_1:
            case LIGHT_SLEEP_2:
                sleepType = SleepType.SHALLOW;
                break;
            case DEEP_SLEEP_1:
            case DEEP_SLEEP_2:
                sleepType = SleepType.DEEP;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return sleepType;
    }

    /**
     * Unlike the public getters, this ignores the finished flag; callers test it themselves. A
     * SLEEP record that follows a finished session therefore starts a new one.
     */
    @Nullable
    private SleepSession getLastSleepSession() {
        return sleepSessionDao.queryBuilder()
                .orderDesc(SleepSessionDao.Properties.TimestampStart)
                .limit(1)
                .unique();
    }

    @NonNull
    private SleepInterval getLastSleepInterval(@NonNull SleepSession lastSleepSession) {
        return sleepIntervalDao.queryBuilder()
                .where(SleepIntervalDao.Properties.SleepSessionId.eq(lastSleepSession.getId()))
                .orderDesc(SleepIntervalDao.Properties.TimestampStart)
                .limit(1)
                .unique();
    }

    private LazyList<SleepInterval> sleepIntervalsForSessionTsDescending(@NonNull SleepSession lastSleepSession) {
        return sleepIntervalDao
                .queryBuilder()
                .where(SleepIntervalDao.Properties.SleepSessionId.eq(lastSleepSession.getId()))
                .orderDesc(SleepIntervalDao.Properties.TimestampStart)
                .listLazy();
    }


    /**
     * Uses a window of seven days back from upTo. Example: 49 hours of finished sleep inside it
     * gives 49 / 7 = 7 hours, which is 25,200,000 ms.
     */
    public long averageTotalSleepMsPerWeek(long upTo) {
        long startTimestamp = new DateTime(upTo).minusDays(7).getMillis();
        final Cursor cursor = sleepSessionDao.getSession().getDatabase().rawQuery(AVERAGE_SLEEP_PER_WEEK, new String[]{
                String.valueOf(startTimestamp), String.valueOf(upTo), String.valueOf(startTimestamp), String.valueOf(upTo)
        });

        // Stays 0 if the cursor yields no row.
        long res = 0;
        if (cursor.moveToNext()) {
            res = Math.round(cursor.getFloat(0));
        }
        cursor.close();
        return res;
    }


    public boolean isSectionActive() {
        return devicesSource.hasAnyTracker();
    }

    /**
     * insertOrReplace writes rows that are not stored yet as well as updating existing ones.
     */
    public void updateInTx(SleepSession... forUpdate) {
        sleepSessionDao.insertOrReplaceInTx(forUpdate);
    }


    public void updateInTx(List<SleepSession> sleepSessions) {
        sleepSessionDao.insertOrReplaceInTx(sleepSessions);
    }


    /**
     * Removes the session's intervals first and then the session. A guid that matches nothing does
     * nothing.
     */
    public void deleteSessionBy(String guid) {
        SleepSession sleepSession = sleepSessionDao.queryBuilder()
                .where(SleepSessionDao.Properties.Guid.eq(guid))
                .unique();

        if (sleepSession != null) {
            List<SleepInterval> sleepIntervals = sleepSession.getIntervals();
            sleepIntervalDao.deleteInTx(sleepIntervals);
            sleepSessionDao.delete(sleepSession);
        }
    }

    @Nullable
    public SleepSession getLastFinishedSessionToday(long date) {


        // The window is the 24 hours before date, both ends included. The newest end inside it
        // wins, and the finished flag is not checked.
        final DateTime endDate = new DateTime(date);
        long startyesterday = endDate.minusHours(24).getMillis();
        return sleepSessionDao.queryBuilder()
                .where(SleepSessionDao.Properties.TimestampEnd.between(startyesterday, date))
                .orderDesc(SleepSessionDao.Properties.TimestampEnd)
                .limit(1)
                .unique();


    }

    /**
     * Counts intervals, not sessions.
     */
    public boolean hasData() {
        return sleepIntervalDao.count() != 0;
    }

    /**
     * Each guid is removed on its own through deleteSessionBy, so a missing guid is skipped and
     * the rest still go.
     */
    public void deleteRecordsWithUuidInTx(List<String> guids) {
        for (String guid : guids) {
            deleteSessionBy(guid);
        }
    }

    /**
     * Builds one session spanning the earliest start and the latest end. It counts as finished
     * only if every input session is finished. Its intervals are all input intervals in input
     * order. Example: 01:00–03:00 and 04:00–07:30 give 01:00–07:30.
     */
    private SleepSession mergeSleepSessions(List<SleepSession> sleepSessionsByDay) {
        long timestampStart = sleepSessionsByDay.get(0).getTimestampStart();
        // The end starts at the first start, so the maximum taken in the loop is at least that
        // value.
        long timestampEnd = timestampStart;
        boolean isFinished = true;

        List<SleepInterval> intervals = new ArrayList<>();

        for (SleepSession sleepSession : sleepSessionsByDay) {
            timestampStart = Math.min(timestampStart, sleepSession.getTimestampStart());
            timestampEnd = Math.max(timestampEnd, sleepSession.getTimestampEnd());
            isFinished = isFinished && sleepSession.getIsFinished();
            intervals.addAll(sleepSession.getIntervals());
        }

        return SleepSession.nonPersistent(timestampStart, timestampEnd, isFinished, intervals);
    }
}
