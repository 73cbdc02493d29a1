/*
 * Holds the main-screen heart-rate summary: the current value, a maximum, a minimum and the
 * current reading's timestamp. from() builds it from up to three records, falling back to the
 * current record when either bound is missing. empty() and loading() build placeholders that use
 * -1. The public constructor derives isLoading from a timestamp of -1 instead of taking it as an
 * argument.
 */
package de.dalvezo.adevital.views.main_screen.models;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.dao.HeartRateRecord;

public class MainScreenHeartRateModel implements MainScreenViewModel {
    public final int heartRate;
    public final int maxPulse;
    public final int minPulse;
    public final long timestamp;
    public final boolean isEmpty;
    public final boolean isLoading;

    public MainScreenHeartRateModel(int heartRate, int maxPulse, int minPulse, long timestamp) {
        this.heartRate = heartRate;
        this.maxPulse = maxPulse;
        this.minPulse = minPulse;
        this.timestamp = timestamp;
        this.isEmpty = false;
        // A timestamp of -1 is read as loading; loading() relies on this, and any real record with
        // timestamp -1 would also count as loading. isEmpty is always false on this path.
        this.isLoading = timestamp == -1;
    }

    /**
     * Used only by empty(): all numbers are -1 and isEmpty is true, but isLoading stays false.
     */
    private MainScreenHeartRateModel() {
        this.isEmpty = true;
        this.heartRate = this.maxPulse = this.minPulse = -1;
        this.isLoading = false;
        this.timestamp = -1;
    }

    @Override
    public boolean isEmpty() {
        return this.isEmpty;
    }

    public static MainScreenHeartRateModel empty() {
        return new MainScreenHeartRateModel();
    }

    public static MainScreenHeartRateModel from(@Nullable HeartRateRecord heartRate,
                                                @Nullable HeartRateRecord maxHeartRate,
                                                @Nullable HeartRateRecord minHeartRate) {
        MainScreenHeartRateModel result;
        // Without a current reading the model is empty, even when max or min records were passed.
        if (heartRate == null) {
            result = MainScreenHeartRateModel.empty();
        } else {
            // A missing bound falls back to the current reading. With a current rate of 72 and max
            // null and min 60, the model holds heartRate 72, maxPulse 72 and minPulse 60.
            HeartRateRecord maxRecord = maxHeartRate == null ?
                    heartRate : maxHeartRate;
            HeartRateRecord minRecord = minHeartRate == null ?
                    heartRate : minHeartRate;
            result = new MainScreenHeartRateModel(heartRate.getHeartRate(),
                    maxRecord.getHeartRate(), minRecord.getHeartRate(),
                    heartRate.getTimestamp());
        }
        return result;
    }

    @Override
    public Type type() {
        return Type.HEART_RATE_SECTION;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public static MainScreenHeartRateModel loading() {
        // Goes through the public constructor with timestamp -1, so isLoading is true while
        // isEmpty stays false, unlike empty().
        return new MainScreenHeartRateModel(-1, -1, -1, -1);
    }
}
