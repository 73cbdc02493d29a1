/*
 * Holds one row of activity totals (steps, calories, distance) keyed by a timestamp, with two sync
 * flags, a session-cache flag, a text guid and a sport type. ActivityHourlyIntervalDao maps each
 * field to a column of ACTIVITY_HOURLY_INTERVAL. The two factories build unsaved rows whose null
 * id lets the database assign the key on insert.
 */
package de.dalvezo.adevital.dao;

import de.dalvezo.adevital.corelib.SportType;

import java.util.UUID;

public class ActivityHourlyInterval {

    /**
     * Null until inserted; the DAO's updateKeyAfterInsert then writes the generated row id here.
     */
    private Long id;
    /** Not-null value. */
    private long timestamp;
    private int steps;
    private float calories;
    private int distance;
    private boolean isSyncedToFitness;
    private boolean isSyncedToBackend;
    private boolean isFitnessApiSessionCache;
    /**
     * The factories fill this with a random UUID string; the table declares GUID unique but allows
     * NULL.
     */
    private String guid;
    /** Not-null value. */
    private SportType type;

    public ActivityHourlyInterval() {
    }

    public ActivityHourlyInterval(Long id) {
        this.id = id;
    }

    public ActivityHourlyInterval(Long id, long timestamp, int steps, float calories, int distance, boolean isSyncedToFitness, boolean isSyncedToBackend, boolean isFitnessApiSessionCache, String guid, SportType type) {
        this.id = id;
        this.timestamp = timestamp;
        this.steps = steps;
        this.calories = calories;
        this.distance = distance;
        this.isSyncedToFitness = isSyncedToFitness;
        this.isSyncedToBackend = isSyncedToBackend;
        this.isFitnessApiSessionCache = isFitnessApiSessionCache;
        this.guid = guid;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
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

    public boolean getIsFitnessApiSessionCache() {
        return isFitnessApiSessionCache;
    }

    public void setIsFitnessApiSessionCache(boolean isFitnessApiSessionCache) {
        this.isFitnessApiSessionCache = isFitnessApiSessionCache;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /** Not-null value. */
    public SportType getType() {
        return type;
    }

    public void setType(SportType type) {
        this.type = type;
    }

    /**
     * Builds an unsaved interval stamped with the current time in milliseconds, with zero totals,
     * both synced flags true, the cache flag false, a fresh guid and WALKING.
     */
    public static ActivityHourlyInterval empty() {
        return new ActivityHourlyInterval(null, System.currentTimeMillis(), 0, 0f, 0, true, true, false, UUID.randomUUID().toString(), SportType.WALKING);
    }

    /**
     * Uses the same defaults as empty(), but takes the caller's values; the parameters come as
     * calories, distance, steps, while the constructor's order is steps, calories, distance.
     */
    public static ActivityHourlyInterval nonPersistent(long timestamp, float calories, int distance, int steps) {
        return new ActivityHourlyInterval(null, timestamp, steps, calories, distance, true, true, false, UUID.randomUUID().toString(), SportType.WALKING);
    }

    /**
     * Timestamp, flags and type are ignored here; for example, steps 0, calories 0.0f, distance 0
     * gives true, while calories 0.5f with the rest zero gives false.
     */
    public boolean isZeroValues() {
        return steps == 0 && calories == 0 && distance == 0;
    }
}
