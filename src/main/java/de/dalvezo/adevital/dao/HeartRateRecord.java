/*
 * Holds one heart-rate reading (timestamp and beats value) together with a nullable numeric id, a
 * guid, and two flags that record whether the reading has been synced to a fitness service and to
 * a backend. The setters marked @Override, setTimestamp and setHeartRate, are the ones that
 * implement IHeartRateRecord. The other accessors belong to this class alone.
 */
package de.dalvezo.adevital.dao;

import de.dalvezo.adevital.corelib.IHeartRateRecord;

public class HeartRateRecord extends IHeartRateRecord {

    /**
     * Boxed Long, so a new record can have no id (null) until one is assigned.
     */
    private Long id;
    private String guid;
    private long timestamp;
    private int heartRate;
    /**
     * Both sync flags default to false on the no-argument and id-only constructors.
     */
    private boolean isSyncedToFitness;
    private boolean isSyncedToBackend;

    /**
     * Leaves id and guid null, timestamp and heartRate 0, and both flags false.
     */
    public HeartRateRecord() {
    }

    public HeartRateRecord(Long id) {
        this.id = id;
    }

    /**
     * Takes every field, including the sync state, so a stored record can be rebuilt with its
     * flags intact.
     */
    public HeartRateRecord(Long id, String guid, long timestamp, int heartRate, boolean isSyncedToFitness, boolean isSyncedToBackend) {
        this.id = id;
        this.guid = guid;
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
