/*
 * Holds one activity interval record: start and finish timestamps, step, distance and calorie
 * totals, a quantity, a sport type and an analyzed flag, plus a database id and a text guid. The
 * setters for timestamps, totals, quantity and sport type override IActivityIntervalRecord with
 * plain field writes; id, guid and isAnalyzed have their own setters only.
 * ActivityIntervalRecordDao stores each field in ACTIVITY_INTERVAL_RECORD.
 */
package de.dalvezo.adevital.dao;

import de.dalvezo.adevital.corelib.IActivityIntervalRecord;
import de.dalvezo.adevital.corelib.SportType;

public class ActivityIntervalRecord extends IActivityIntervalRecord {

    /**
     * Null until inserted; the DAO's updateKeyAfterInsert then stores the generated row id here.
     */
    private Long id;
    private String guid;
    private long startTimestamp;
    private long finishTimestamp;
    private int steps;
    private int distance;
    private float calories;
    private int quantity;
    /** Not-null value. */
    private SportType sportType;
    /**
     * Kept by the DAO as 1 or 0 in IS_ANALYZED.
     */
    private boolean isAnalyzed;

    public ActivityIntervalRecord() {
    }

    public ActivityIntervalRecord(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the table's column order, which is how ActivityIntervalRecordDao.readEntity
     * calls this constructor.
     */
    public ActivityIntervalRecord(Long id, String guid, long startTimestamp, long finishTimestamp, int steps, int distance, float calories, int quantity, SportType sportType, boolean isAnalyzed) {
        this.id = id;
        this.guid = guid;
        this.startTimestamp = startTimestamp;
        this.finishTimestamp = finishTimestamp;
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.quantity = quantity;
        this.sportType = sportType;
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

    public long getStartTimestamp() {
        return startTimestamp;
    }

    @Override
    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getFinishTimestamp() {
        return finishTimestamp;
    }

    @Override
    public void setFinishTimestamp(long finishTimestamp) {
        this.finishTimestamp = finishTimestamp;
    }

    public int getSteps() {
        return steps;
    }

    @Override
    public void setSteps(int steps) {
        this.steps = steps;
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

    public int getQuantity() {
        return quantity;
    }

    @Override
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /** Not-null value. */
    public SportType getSportType() {
        return sportType;
    }

    @Override
    public void setSportType(SportType sportType) {
        this.sportType = sportType;
    }

    public boolean getIsAnalyzed() {
        return isAnalyzed;
    }

    public void setIsAnalyzed(boolean isAnalyzed) {
        this.isAnalyzed = isAnalyzed;
    }

}
