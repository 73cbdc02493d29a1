/*
 * Immutable value holding one body composition reading: a long timestamp and four float
 * measurements, set once by the constructor and exposed through getters. IDbApi.storeBodyAnalysis
 * accepts it for persistence. The code attaches no units or ranges to the values and does not
 * check them, so any float, including NaN, is kept exactly as passed.
 */
package de.dalvezo.adevital.corelib;

public final class BodyAnalysis {

    /*package local*/final long mTimestamp;

    /*package local*/final float mMuscleMass;

    /*package local*/final float mBodyWater;

    /*package local*/final float mBodyFat;

    /*package local*/final float mBoneWeight;

    public BodyAnalysis(long timestamp,
                        float muscleMass,
                        float bodyWater,
                        float bodyFat,
                        float boneWeight) {
        this.mTimestamp = timestamp;
        this.mMuscleMass = muscleMass;
        this.mBodyWater = bodyWater;
        this.mBodyFat = bodyFat;
        this.mBoneWeight = boneWeight;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public float getMuscleMass() {
        return mMuscleMass;
    }

    public float getBodyWater() {
        return mBodyWater;
    }

    public float getBodyFat() {
        return mBodyFat;
    }

    public float getBoneWeight() {
        return mBoneWeight;
    }

    @Override
    public String toString() {
        return "BodyAnalysis{" +
                "mTimestamp=" + mTimestamp +
                ",mMuscleMass=" + mMuscleMass +
                ",mBodyWater=" + mBodyWater +
                ",mBodyFat=" + mBodyFat +
                ",mBoneWeight=" + mBoneWeight +
                "}";
    }
}
