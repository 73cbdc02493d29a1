/*
 * Converts an hourly activity interval between its local form and the form exchanged with the
 * backend, rescaling time and distance in both directions.
 */
package de.dalvezo.adevital.api.models;

import de.dalvezo.adevital.corelib.SportType;
import de.dalvezo.adevital.dao.ActivityHourlyInterval;
import de.dalvezo.adevital.dao.custom.SportTypeConverter;

public class ActivityBackendRecord {

    /**
     * Epoch seconds, while local intervals hold milliseconds.
     */
    private long timestamp;
    private int steps;
    /**
     * Holds the local distance times 100; getDistance divides it back.
     */
    private long distance;
    private float calories;
    private String guid;
    private String sport_type;

    public String getGuid() {
        return guid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSteps() {
        return steps;
    }

    /**
     * Rounds to the nearest local unit: 2549 gives 25.49 and so 25, while 2550 gives 25.5 and so
     * 26.
     */
    public int getDistance() {
        return Math.round(distance / 100.0f);
    }

    public float getCalories() {
        return calories;
    }

    public String getType() {
        return sport_type;
    }

    public static ActivityBackendRecord from(ActivityHourlyInterval record) {
        ActivityBackendRecord entity = new ActivityBackendRecord();
        entity.guid = record.getGuid();
        // Integer division drops sub-second precision, so 1500 ms goes out as 1 and comes back as
        // 1000.
        entity.timestamp = record.getTimestamp() / 1000;
        entity.steps = record.getSteps();
        entity.distance = record.getDistance() * 100;
        entity.calories = record.getCalories();
        final SportTypeConverter converter = new SportTypeConverter();
        String type = converter.convertToDatabaseValue(record.getType());
        entity.sport_type = type;
        return entity;
    }

    public ActivityHourlyInterval toActivityHourlyInterval() {
        ActivityHourlyInterval interval = new ActivityHourlyInterval();
        interval.setGuid(guid);
        interval.setTimestamp(timestamp * 1000);
        interval.setSteps(steps);
        interval.setDistance(getDistance());
        interval.setCalories(calories);
        // Marked as synced because this data came from the backend.
        interval.setIsSyncedToBackend(true);
        // A record without sport_type comes back as WALKING.
        if(sport_type != null) {
            SportType sportType = new SportTypeConverter().convertToEntityProperty(sport_type);
            interval.setType(sportType);
        } else {
            interval.setType(SportType.WALKING);
        }
        return interval;
    }

}
