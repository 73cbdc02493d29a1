/*
 * Carries a sleep session and its intervals in backend form. from builds it from a local session
 * and an interval list. Going back, toSleepSession rebuilds only the session, and getIntervals
 * converts the intervals separately, so both are needed to restore the whole session.
 */
package de.dalvezo.adevital.api.models;

import de.dalvezo.adevital.dao.SleepInterval;
import de.dalvezo.adevital.dao.SleepSession;

import java.util.ArrayList;
import java.util.List;

public class SleepSessionBackendRecord {

    private String guid;
    private long start;
    private long end;
    /**
     * Starts empty so from can append to it; an empty interval list yields a session with no
     * intervals.
     */
    private List<SleepIntervalBackendRecord> intervals = new ArrayList<>();

    public SleepSessionBackendRecord() {}

    public String getGuid() {
        return guid;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    /**
     * Builds a fresh list of new SleepInterval objects on every call, in stored order.
     */
    public List<SleepInterval> getIntervals() {
        List<SleepInterval> result = new ArrayList<>();
        for (SleepIntervalBackendRecord backendRecord : intervals) {
            result.add(backendRecord.toSleepInterval());
        }
        return result;
    }

    public static SleepSessionBackendRecord from(SleepSession sleepSession, List<SleepInterval> sleepIntervals) {
        SleepSessionBackendRecord entity = new SleepSessionBackendRecord();
        entity.guid = sleepSession.getGuid();
        entity.start = sleepSession.getTimestampStart() / 1000;
        entity.end = sleepSession.getTimestampEnd() / 1000;
        for (final SleepInterval sleepInterval : sleepIntervals) {
            entity.intervals.add(SleepIntervalBackendRecord.from(sleepInterval));
        }
        return entity;
    }

    public SleepSession toSleepSession() {
        SleepSession sleepSession = new SleepSession();
        sleepSession.setGuid(guid);
        sleepSession.setIsSyncedToBackend(true);
        sleepSession.setTimestampStart(start * 1000);
        sleepSession.setTimestampEnd(end * 1000);
        // Sessions from the backend are restored as synced and finished.
        sleepSession.setIsFinished(true);
        return sleepSession;
    }
}
