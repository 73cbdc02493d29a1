/*
 * Converts one sleep interval between its local form and the backend form. The backend form keeps
 * start and end in epoch seconds and names the sleep phase with one of four lowercase strings.
 */
package de.dalvezo.adevital.api.models;

import de.dalvezo.adevital.corelib.SleepType;
import de.dalvezo.adevital.dao.SleepInterval;

public class SleepIntervalBackendRecord {

    /**
     * These are the phase values sent and received; both conversions match against them.
     */
    private static final String STARTED_SLEEPING = "started_sleeping";
    private static final String AWAKE = "awake";
    private static final String DEEP = "deep";
    private static final String SHALLOW = "shallow";

    private String guid;
    private long start;
    private long end;
    private String sleepType;

    /**
     * The no-arg constructor and the setters let an instance be built field by field.
     */
    public SleepIntervalBackendRecord(){}

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getSleepType() {
        return sleepType;
    }

    public void setSleepType(String sleepType) {
        this.sleepType = sleepType;
    }

    public static SleepIntervalBackendRecord from(SleepInterval sleepInterval) {
        SleepIntervalBackendRecord entity = new SleepIntervalBackendRecord();
        entity.guid = sleepInterval.getGuid();
        // Division truncates the sub-second part of both ends.
        entity.start = sleepInterval.getTimestampStart() / 1000;
        entity.end = sleepInterval.getTimestampEnd() / 1000;
        // The local type is compared as a string: a value outside the four leaves sleepType null,
        // and a null value throws NullPointerException, as any switch on a null String does.
        switch (sleepInterval.getSleepType()) {
            case STARTED_SLEEPING:
                entity.sleepType = STARTED_SLEEPING;
                break;
            case AWAKE:
                entity.sleepType = AWAKE;
                break;
            case SHALLOW:
                entity.sleepType = SHALLOW;
                break;
            case DEEP:
                entity.sleepType = DEEP;
                break;
        }
        return entity;
    }

    public SleepInterval toSleepInterval() {
        SleepInterval sleepInterval = new SleepInterval();
        sleepInterval.setGuid(guid);
        sleepInterval.setTimestampStart(start * 1000);
        sleepInterval.setTimestampEnd(end * 1000);
        // sleepType must be non-null or the switch throws NullPointerException; an unknown string
        // leaves the interval's sleep type unset.
        switch (sleepType) {
            case STARTED_SLEEPING:
                sleepInterval.setSleepType(SleepType.STARTED_SLEEPING);
                break;
            case AWAKE:
                sleepInterval.setSleepType(SleepType.AWAKE);
                break;
            case DEEP:
                sleepInterval.setSleepType(SleepType.DEEP);
                break;
            case SHALLOW:
                sleepInterval.setSleepType(SleepType.SHALLOW);
                break;
        }

        return sleepInterval;
    }
}
