/*
 * Persists one sleep session and lazily loads the SleepInterval rows linked to it through the DAO
 * session set by __setDaoSession. Interval lists feed two paths: toSleepSessionModel sums
 * durations per SleepType into a SleepSessionModel, and calculateDurationOf filters by one type.
 * addInterval and addIntervals write rows through the SleepIntervalDao and clear the cached list,
 * so the next getIntervals call queries again. delete, update, refresh and every interval write
 * need an attached session; nonPersistent builds a detached session whose interval list is set up
 * front, so getIntervals returns it without any query.
 */
package de.dalvezo.adevital.dao;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.corelib.ISleepIntervalRecord;
import de.dalvezo.adevital.corelib.ISleepSession;
import de.dalvezo.adevital.corelib.SleepType;
import de.dalvezo.adevital.views.sections.sleep.SleepSessionModel;
import de.greenrobot.dao.DaoException;

import java.util.List;
import java.util.UUID;

public class SleepSession extends ISleepSession {

    private Long id;

    private String guid;

    private long timestampStart;

    private long timestampEnd;

    private boolean isFinished;

    private boolean isSyncedToBackend;

    /**
     * Transient with myDao: both are null until __setDaoSession runs, and every database-backed
     * method depends on them.
     */
    private transient DaoSession daoSession;

    private transient SleepSessionDao myDao;

    /**
     * Null means not yet loaded; getIntervals fills it and resetIntervals clears it again.
     */
    private List<SleepInterval> intervals;

    public SleepSession() {
    }

    public SleepSession(Long id) {
        this.id = id;
    }

    public SleepSession(Long id, String guid, long timestampStart, long timestampEnd, boolean isFinished, boolean isSyncedToBackend) {
        this.id = id;
        this.guid = guid;
        this.timestampStart = timestampStart;
        this.timestampEnd = timestampEnd;
        this.isFinished = isFinished;
        this.isSyncedToBackend = isSyncedToBackend;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getSleepSessionDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Override
    public long getTimestampStart() {
        return timestampStart;
    }

    @Override
    public void setTimestampStart(long timestampStart) {
        this.timestampStart = timestampStart;
    }

    @Override
    public long getTimestampEnd() {
        return timestampEnd;
    }

    @Override
    public void setTimestampEnd(long timestampEnd) {
        this.timestampEnd = timestampEnd;
    }

    @Override
    public boolean getIsFinished() {
        return isFinished;
    }

    @Override
    public void setIsFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public boolean getIsSyncedToBackend() {
        return isSyncedToBackend;
    }

    public void setIsSyncedToBackend(boolean isSyncedToBackend) {
        this.isSyncedToBackend = isSyncedToBackend;
    }

    public List<SleepInterval> getIntervals() {
        // The query runs outside the lock, so two threads may both query, but only the first
        // result to reach the synchronized check is kept.
        if (intervals == null) {
            // A preset list, as set by nonPersistent, skips this check, so detached sessions can
            // still read their intervals.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SleepIntervalDao targetDao = daoSession.getSleepIntervalDao();
            List<SleepInterval> intervalsNew = targetDao._querySleepSession_Intervals(id);
            synchronized (this) {
                if(intervals == null) {
                    intervals = intervalsNew;
                }
            }
        }
        return intervals;
    }

    public synchronized void resetIntervals() {
        intervals = null;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Builds the model with total sleep set to deep plus shallow, e.g. intervals DEEP 3000,
     * SHALLOW 2000 and AWAKE 1000 give 5000, 3000 and 2000; awake time goes into no argument.
     */
    public SleepSessionModel toSleepSessionModel(){
        List<SleepInterval> intervals = getIntervals();

        long totalSleep = 0;
        long totalDeepSleep = 0;
        long totalShallowSleep = 0;

        for (SleepInterval sleepInterval : intervals) {
            switch (sleepInterval.getSleepType()) {
                case AWAKE:
                    totalSleep += sleepInterval.getDuration();
                    break;
                case DEEP:

                    totalDeepSleep += sleepInterval.getDuration();
                    break;
                case SHALLOW:
                    totalShallowSleep += sleepInterval.getDuration();
                    break;
            }
        }

        return new SleepSessionModel(
                timestampStart,
                timestampEnd,
                totalDeepSleep + totalShallowSleep,
                totalDeepSleep,
                totalShallowSleep
        );
    }

    public long calculateDurationOfAwakeTime() {
        return calculateDurationOf(SleepType.AWAKE);
    }

    public long calculateDurationOfDeepSleep() {
        return calculateDurationOf(SleepType.DEEP);
    }

    public long calculateDurationOfShallowSleep() {
        return calculateDurationOf(SleepType.SHALLOW);
    }

    /**
     * Linear pass over the loaded intervals; an empty list yields 0.
     */
    private long calculateDurationOf(SleepType sleepType) {
        long time = 0;
        List<SleepInterval> intervals = getIntervals();
        for (SleepInterval interval : intervals) {
            if (interval.getSleepType() == sleepType) {
                time += interval.getDuration();
            }
        }

        return time;
    }

    /**
     * Builds the whole model just to read its total, which is deep plus shallow sleep.
     */
    public long calculateTotalSleep() {
        SleepSessionModel sleepSessionModel = toSleepSessionModel();
        return sleepSessionModel.totalSleepMs;
    }

    public void addInterval(SleepInterval interval) {
        interval.setSession(this);
        // Clearing the cache before the write means the next getIntervals reloads and sees the new
        // row.
        resetIntervals();
        // Requires an attached session; the row is keyed to this session through setSession above.
        daoSession.getSleepIntervalDao().insertOrReplace(interval);
    }

    public void addIntervals(List<SleepInterval> intervals) {
        for (SleepInterval interval : intervals) {
            interval.setSession(this);
        }
        // All rows are written in one transaction, so a failure stores none of them.
        daoSession.getSleepIntervalDao().insertOrReplaceInTx(intervals);
        resetIntervals();
    }

    @Override
    public void addInterval(@Nullable ISleepIntervalRecord sleepInterval) {
        // The record must be a SleepInterval; any other implementation fails the cast with
        // ClassCastException.
        addInterval((SleepInterval) sleepInterval);
    }

    @Nullable
    @Override
    public ISleepIntervalRecord getLastInterval() {
        List<SleepInterval> intervals = getIntervals();

        // Returns the last element in the order the query delivered, or null when the session has
        // no intervals.
        return intervals.isEmpty() ? null : intervals.get(intervals.size()-1);
    }

    public static SleepSession nonPersistent(long timestampStart, long timestampEnd, boolean isFinished, List<SleepInterval> sleepIntervals) {
        // Id null and not synced, with a fresh random GUID; no DAO session is attached.
        SleepSession session = new SleepSession(null, UUID.randomUUID().toString(), timestampStart, timestampEnd, isFinished, false);
        session.intervals = sleepIntervals;
        return session;
    }

}
