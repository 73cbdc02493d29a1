/*
 * Holds one tracker sample, a timestamp with step, distance and calorie counts plus sleep status
 * and operation mode, as a plain field holder that TrackerRecordDao fills from and writes to the
 * TRACKER_RECORD table. No method here touches the database; persistence goes only through that
 * DAO.
 */
package de.dalvezo.adevital.dao;

import de.dalvezo.adevital.corelib.ITrackerRecord;
import de.dalvezo.adevital.corelib.OperationMode;
import de.dalvezo.adevital.corelib.SleepStatus;

public class TrackerRecord extends ITrackerRecord {

    /**
     * Null until inserted; TrackerRecordDao.updateKeyAfterInsert sets it to the new row id.
     */
    private Long id;

    private String guid;

    /**
     * Stored in a UNIQUE column, so two records with equal timestamps cannot both be inserted.
     */
    private long timestamp;

    private int step;

    private int distance;

    private float calories;

    /**
     * Enums are stored as integers by converters in TrackerRecordDao; the mapping lives there.
     */
    private SleepStatus sleepStatus;

    private OperationMode operationMode;

    /**
     * Written as 1 or 0 and read back as true for any nonzero value.
     */
    private boolean isAnalyzed;

    public TrackerRecord() {
    }

    public TrackerRecord(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order that TrackerRecordDao.readEntity reads.
     */
    public TrackerRecord(Long id, String guid, long timestamp, int step, int distance, float calories, SleepStatus sleepStatus, OperationMode operationMode, boolean isAnalyzed) {
        this.id = id;
        this.guid = guid;
        this.timestamp = timestamp;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.sleepStatus = sleepStatus;
        this.operationMode = operationMode;
        this.isAnalyzed = isAnalyzed;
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
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStep() {
        return step;
    }

    @Override
    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    @Override
    public void setCalories(float calories) {
        this.calories = calories;
    }

    public SleepStatus getSleepStatus() {
        return sleepStatus;
    }

    @Override
    public void setSleepStatus(SleepStatus sleepStatus) {
        this.sleepStatus = sleepStatus;
    }

    public OperationMode getOperationMode() {
        return operationMode;
    }

    @Override
    public void setOperationMode(OperationMode operationMode) {
        this.operationMode = operationMode;
    }

    public boolean getIsAnalyzed() {
        return isAnalyzed;
    }

    public void setIsAnalyzed(boolean isAnalyzed) {
        this.isAnalyzed = isAnalyzed;
    }

}
