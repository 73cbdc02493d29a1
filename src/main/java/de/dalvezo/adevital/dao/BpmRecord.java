/*
 * Holds one blood-pressure reading as a plain entity: systolic, diastolic, heart rate and a
 * timestamp, plus a guid. Two boolean flags, isSyncedToFitness and isSyncedToBackend, start false
 * when the no-argument or id-only constructor is used. The setters for the four measured values
 * override IBpmRecord; every other accessor only reads or writes its own field.
 */
package de.dalvezo.adevital.dao;

import de.dalvezo.adevital.corelib.IBpmRecord;

/**
 * Entity mapped to table BPM_RECORD.
 */
public class BpmRecord extends IBpmRecord {

    /**
     * A Long rather than a long, so an entity can exist without a key; the no-argument and
     * one-argument constructors differ only in whether it is set.
     */
    private Long id;
    private String guid;
    private int systolic;
    private int diastolic;
    private long timestamp;
    private int heartRate;
    private boolean isSyncedToFitness;
    private boolean isSyncedToBackend;

    public BpmRecord() {
    }

    public BpmRecord(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order, with the two sync flags last.
     */
    public BpmRecord(Long id, String guid, int systolic, int diastolic, long timestamp, int heartRate, boolean isSyncedToFitness, boolean isSyncedToBackend) {
        this.id = id;
        this.guid = guid;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.timestamp = timestamp;
        this.heartRate = heartRate;
        this.isSyncedToFitness = isSyncedToFitness;
        this.isSyncedToBackend = isSyncedToBackend;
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

    public int getSystolic() {
        return systolic;
    }

    @Override
    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    @Override
    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getHeartRate() {
        return heartRate;
    }

    @Override
    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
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
}
