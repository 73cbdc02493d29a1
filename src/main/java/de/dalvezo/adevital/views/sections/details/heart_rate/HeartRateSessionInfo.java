/*
 * Accumulates the readings of one heart-rate session to give its earliest timestamp, a truncated
 * average rate and its reading count. It starts empty with a zero timestamp and average, and each
 * addMeasurement updates all three.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import de.dalvezo.adevital.base.ViewModel;

public class HeartRateSessionInfo implements ViewModel {

    private long timestamp = 0;
    private long heartRateSum;
    private int totalMeasurements;
    private boolean isEmpty = true;
    private final int id;

    public HeartRateSessionInfo(int id) {
        this.id = id;
    }

    public void addMeasurement(long timestamp , int heartRate) {
        // The first reading replaces the initial zero; otherwise min would keep zero for any
        // positive timestamp.
        if (totalMeasurements == 0) this.timestamp = timestamp;

        this.timestamp = Math.min(timestamp, this.timestamp);
        totalMeasurements++;
        heartRateSum += heartRate;
        isEmpty = false;
    }

    public int getId() {
        return id;
    }

    public int getHeartRate() {
        // Integer division truncates: readings 72 and 73 sum to 145, and 145 / 2 gives 72. With no
        // readings it returns 0 instead of dividing by zero.
        return totalMeasurements > 0 ? (int) (heartRateSum / totalMeasurements) : 0;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isOneMeasurementSessionOrLess() {
        return totalMeasurements <= 1;
    }

    public boolean isEmpty() {
        return isEmpty;
    }
}
