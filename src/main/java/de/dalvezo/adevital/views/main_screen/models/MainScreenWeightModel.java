/*
 * Wraps an optional ScaleRecord for the main-screen weight row, with a BMI computed once and an
 * optional weight change. The getters read weight, body fat and timestamp from the wrapped record
 * and return null or 0 when there is none. empty() and loading() both leave the record null and
 * differ only in isLoading.
 */
package de.dalvezo.adevital.views.main_screen.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.utils.MetricUtils;

public class MainScreenWeightModel implements MainScreenViewModel {
    private final boolean isEmpty;
    public final boolean isLoading;
    private final float bmi;
    @Nullable
    final ScaleRecord wrappedRecord;
    private final Float weightChange;

    /**
     * isEmpty is derived solely from whether a record was given; this constructor always sets
     * isLoading to false.
     */
    MainScreenWeightModel(@Nullable ScaleRecord record, @Nullable Float weightChange, float bmi) {
        this.bmi = bmi;
        this.isEmpty = record == null;
        this.wrappedRecord = record;
        this.weightChange = weightChange;
        this.isLoading = false;
    }

    /**
     * The BMI comes from MetricUtils.calculateBmi on the record's weight and height and is stored,
     * so it is not recomputed on later reads.
     */
    public static MainScreenWeightModel from(@NonNull ScaleRecord record,
                                             @Nullable Float weightChange) {
        return new MainScreenWeightModel(record, weightChange,
                MetricUtils.calculateBmi(record.getWeight(), record.getHeight()));
    }

    /**
     * The placeholder used by loading(): no record, no weight change, BMI 0, and both flags true.
     */
    private MainScreenWeightModel() {
        this.isLoading = true;
        this.wrappedRecord = null;
        this.isEmpty = true;
        this.weightChange = null;
        this.bmi = 0;
    }

    public float getBmi() {
        return bmi;
    }

    @Nullable
    public Float getFat() {
        return wrappedRecord == null ? null : wrappedRecord.getBodyFat();
    }

    @Nullable
    public Float getWeightProgress() {
        return weightChange;
    }

    public Float getWeight() {
        return wrappedRecord == null ? null : wrappedRecord.getWeight();
    }

    @Override
    public boolean isEmpty() {
        return this.isEmpty;
    }

    @Override
    public Type type() {
        return Type.WEIGHT_SECTION;
    }

    @Override
    public long getTimestamp() {
        // With no record this returns 0, whereas several other main-screen models use -1 for a
        // missing timestamp.
        return wrappedRecord == null ? 0 : wrappedRecord.getTimestamp();
    }

    /**
     * Same null record and BMI 0 as loading(), but isLoading is false.
     */
    public static MainScreenWeightModel empty() {
        return new MainScreenWeightModel(null, null, 0);
    }

    /**
     * Declared to return the interface type, so callers need a cast to reach weight-specific
     * getters.
     */
    public static MainScreenViewModel loading() {
        return new MainScreenWeightModel();
    }
}
