/*
 * Holds one blood-pressure reading for the main screen. from() either copies a BpmRecord or, when
 * given null, produces an empty model, and loading() produces an empty model flagged as loading.
 * In both of those cases every number is -1, so callers must check isEmpty or isLoading before
 * showing values.
 */
package de.dalvezo.adevital.views.main_screen.models;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.dao.BpmRecord;

public class MainScreenBpmModel implements MainScreenViewModel {
    public final int diastolic;
    public final int systolic;
    public final int heartRate;
    public final long timestamp;
    public final boolean isEmpty;
    public final boolean isLoading;

    /**
     * The parameter order puts timestamp before heartRate, unlike the field declarations, so
     * argument order matters at each call.
     */
    private MainScreenBpmModel(int diastolic, int systolic, long timestamp, int heartRate,
                               boolean isEmpty, boolean isLoading) {
        this.diastolic = diastolic;
        this.systolic = systolic;
        this.timestamp = timestamp;
        this.heartRate = heartRate;
        this.isEmpty = isEmpty;
        this.isLoading = isLoading;
    }

    @Override
    public boolean isEmpty() {
        return this.isEmpty;
    }

    public static MainScreenBpmModel from(@Nullable BpmRecord record) {
        // A null record gives diastolic, systolic, timestamp and heartRate all set to -1, with
        // isEmpty true and isLoading false.
        return record != null ? new MainScreenBpmModel(record.getDiastolic(), record.getSystolic(),
                record.getTimestamp(), record.getHeartRate(), false, false) :
                new MainScreenBpmModel(-1, -1, -1, -1, true, false);
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public Type type() {
        return Type.BPM_SECTION;
    }

    /**
     * Same -1 values as the null-record case, but isLoading is true.
     */
    public static MainScreenBpmModel loading() {
        return new MainScreenBpmModel(-1, -1, -1, -1, true, true);
    }
}
