/*
 * Adapts one scale record for the weight section's list and chart; when created through from, it
 * carries a BMI computed from the record's weight and height. The optional body metrics come back
 * as nullable boxed values, which the adapter uses to sort models into per-metric buckets.
 * getValueForY picks the value plotted for the selected tab and converts mass to pounds when the
 * user's unit system calls for it.
 */
package de.dalvezo.adevital.views.sections.weight;

import android.support.annotation.NonNull;

import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.dao.ScaleRecord;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.utils.MetricUtils;
import de.dalvezo.adevital.views.sections.models.DataPoint;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public class WeightSectionModel extends DataPoint {

    @NonNull final ScaleRecord wrappedRecord;
    /**
     * The only constructor sets this to false.
     */
    public final boolean isEmpty;
    private final float bmi;

    public WeightSectionModel(@NonNull ScaleRecord wrappedRecord, float bmi) {
        this.wrappedRecord = wrappedRecord;
        this.bmi = bmi;
        isEmpty = false;
    }

    /**
     * The BMI is worked out once here and stored, so getBmi never recomputes it from the record.
     */
    public static WeightSectionModel from(@NonNull ScaleRecord weightRecord) {
        return new WeightSectionModel(weightRecord,
                MetricUtils.calculateBmi(weightRecord.getWeight(), weightRecord.getHeight()));
    }

    @Override
    public long getTimestamp() {
        return wrappedRecord.getTimestamp();
    }

    public Float getFat() {
        return wrappedRecord.getBodyFat();
    }

    public Float getWater() {
        return wrappedRecord.getBodyWater();
    }

    public Float getMuscleMass() {
        return wrappedRecord.getMuscleMass();
    }

    public Float getBoneMass() {
        return wrappedRecord.getBoneWeight();
    }

    public float getWeight() {
        return wrappedRecord.getWeight();
    }

    public float getBmi() {
        return bmi;
    }

    /**
     * The line index is ignored, matching the single weight line the adapter configures. Weight is
     * converted to pounds for any non-metric unit system, whereas bone mass is converted only for
     * imperial with a value present and otherwise returned as stored. BMI, fat, water and muscle
     * values are never converted.
     */
    @Override
    public float getValueForY(final int lineIndex, final PrimaryItem primaryItem,
                              final UserPreferences preferences) {
        final float value;
        final UnitSystem unitSystem = preferences.getUnitSystem();

        switch (primaryItem) {
            case WEIGHT_WEIGHT:
                if (unitSystem == UnitSystem.METRIC) {
                    value = getWeight();
                } else {
                    value = MetricUtils.kgToLbs(getWeight());
                }
                break;
            case WEIGHT_BMI:
                value = getBmi();
                break;
            case WEIGHT_FAT:
                value = getFat();
                break;
            case WEIGHT_WATER:
                value = getWater();
                break;
            case WEIGHT_MUSCLE:
                value = getMuscleMass();
                break;
            case WEIGHT_BONE:
                if (unitSystem == UnitSystem.METRIC) {
                    value = getBoneMass();
                } else {
                    if (unitSystem == UnitSystem.IMPERIAL && getBoneMass() != null) {
                        value = MetricUtils.kgToLbs(getBoneMass());
                    } else {
                        value = getBoneMass();
                    }
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }

        return value;
    }
}
