/*
 * Represents one stretch of sleep with a start and end timestamp, a SleepType, the id of the
 * SleepSession it belongs to, sync flags and a guid, as an ISleepIntervalRecord. Once
 * __setDaoSession has attached it, getSession loads the owning session through that DaoSession and
 * caches it, and delete, update and refresh forward to its SleepIntervalDao. Calling any of these
 * before attaching, or after attaching null, throws DaoException. getDuration derives the length
 * of the interval from the two timestamps.
 */
package de.dalvezo.adevital.dao;

import de.dalvezo.adevital.corelib.ISleepIntervalRecord;
import de.dalvezo.adevital.corelib.SleepType;
import de.greenrobot.dao.DaoException;

public class SleepInterval  extends ISleepIntervalRecord {

    private Long id;
    private long timestampStart;
    private long timestampEnd;
    private SleepType sleepType;
    private long sleepSessionId;
    private boolean isSyncedToFitness;
    private boolean isSyncedToBackend;
    private String guid;

    /**
     * Both references are transient, so they are not serialized, and a deserialized copy is
     * detached until __setDaoSession is called again.
     */
    private transient DaoSession daoSession;
    private transient SleepIntervalDao myDao;

    private SleepSession session;
    /**
     * Records the sleepSessionId for which session was loaded, so the cache is known to be stale
     * once sleepSessionId changes.
     */
    private Long session__resolvedKey;

    public SleepInterval() {
    }

    public SleepInterval(Long id) {
        this.id = id;
    }

    public SleepInterval(Long id, long timestampStart, long timestampEnd, SleepType sleepType, long sleepSessionId, boolean isSyncedToFitness, boolean isSyncedToBackend, String guid) {
        this.id = id;
        this.timestampStart = timestampStart;
        this.timestampEnd = timestampEnd;
        this.sleepType = sleepType;
        this.sleepSessionId = sleepSessionId;
        this.isSyncedToFitness = isSyncedToFitness;
        this.isSyncedToBackend = isSyncedToBackend;
        this.guid = guid;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so delete, update and refresh then
        // throw.
        myDao = daoSession != null ? daoSession.getSleepIntervalDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public SleepType getSleepType() {
        return sleepType;
    }

    @Override
    public void setSleepType(SleepType sleepType) {
        this.sleepType = sleepType;
    }

    public long getSleepSessionId() {
        return sleepSessionId;
    }

    public void setSleepSessionId(long sleepSessionId) {
        this.sleepSessionId = sleepSessionId;
    }

    public boolean getIsSyncedToFitness() {
        return isSyncedToFitness;
    }

    public void setIsSyncedToFitness(boolean isSyncedToFitness) {
        this.isSyncedToFitness = isSyncedToFitness;
    }

    public boolean getIsSyncedToBackend() {
        return isSyncedToBackend;
    }

    public void setIsSyncedToBackend(boolean isSyncedToBackend) {
        this.isSyncedToBackend = isSyncedToBackend;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /** To-one relationship, resolved on first access. */
    public SleepSession getSession() {
        // The session is reloaded whenever the cached key differs from sleepSessionId. For
        // example, if session 5 was cached and sleepSessionId is then set to 7, the keys differ
        // and load(7) runs; while the id stays 7, the cached object is returned without a query.
        long __key = this.sleepSessionId;
        if (session__resolvedKey == null || !session__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SleepSessionDao targetDao = daoSession.getSleepSessionDao();
            SleepSession sessionNew = targetDao.load(__key);
            // The load runs outside the lock; only the pair of assignments is locked, so session
            // and its resolved key are always set together.
            synchronized (this) {
                session = sessionNew;
            	session__resolvedKey = __key;
            }
        }
        return session;
    }

    public void setSession(SleepSession session) {
        // Null is refused because sleepSessionId is a primitive long and cannot express a missing
        // session.
        if (session == null) {
            throw new DaoException("To-one property 'sleepSessionId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.session = session;
            // Copying the session's id and marking it as resolved makes getSession return this
            // object without loading it again.
            sleepSessionId = session.getId();
            session__resolvedKey = sleepSessionId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Each of these three helpers needs the DAO set by __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

    /**
     * The result is in the unit of the timestamps, for example 4000 - 1000 = 3000, and it is
     * negative when the end lies before the start.
     */
    public long getDuration(){
        return timestampEnd - timestampStart;
    }

}
