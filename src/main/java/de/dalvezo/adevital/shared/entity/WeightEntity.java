/*
 * An immutable body-composition reading: timestamp, weight, BMI, body fat, body water, muscle mass
 * and bone weight, all held as strings. Real readings come from the public constructor. `noData()`
 * returns an instance flagged as empty with every value null.
 */
package de.dalvezo.adevital.shared.entity;

import java.io.Serializable;

public class WeightEntity implements Entity, Serializable {
    static final long serialVersionUID = 1L;

    public final String timestamp;
    public final String weight;
    public final String bmi;
    public final String bodyFat;
    public final String bodyWater;
    public final String muscleMass;
    public final String boneWeight;
    private final boolean isNoData;

    /**
     * All seven parameters are Strings in this fixed order, so passing bodyFat and bodyWater
     * swapped still compiles.
     */
    public WeightEntity(final String timestamp,
                        final String weight,
                        final String bmi,
                        final String bodyFat,
                        final String bodyWater,
                        final String muscleMass,
                        final String boneWeight) {
        this(timestamp, weight, bmi, bodyFat, bodyWater, muscleMass, boneWeight, false);
    }

    private WeightEntity(String timestamp, String weight, String bmi, String bodyFat, String bodyWater, String muscleMass, String boneWeight, boolean isNoData) {
        this.timestamp = timestamp;
        this.weight = weight;
        this.bmi = bmi;
        this.bodyFat = bodyFat;
        this.bodyWater = bodyWater;
        this.muscleMass = muscleMass;
        this.boneWeight = boneWeight;
        this.isNoData = isNoData;
    }

    @Override
    public boolean isNoData() {
        return isNoData;
    }

    /**
     * Every value is null here. Only the flag tells this apart from a real reading.
     */
    public static WeightEntity noData() {
        return new WeightEntity(null, null, null, null, null, null, null, true);
    }
}
