/*
 * Holds a value range, an optional normal sub-range inside it, and a mutable average-line flag.
 */
package de.dalvezo.adevital.db;

public class NormalityZone {

    public final float minValue;
    public final float maxValue;
    public final float maxNormalValue;
    public final float minNormalValue;

    private boolean averageLine;

    /**
     * Note the argument order: the minimum normal value comes before the maximum normal value.
     */
    public NormalityZone(float minValue, float maxValue, float minNormalValue, float maxNormalValue) {
        this.minNormalValue = minNormalValue;
        this.maxNormalValue = maxNormalValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Leaves both normal bounds as NaN, so isNormalityZoneDefined returns false for zones built
     * this way.
     */
    NormalityZone(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.maxNormalValue = Float.NaN;
        this.minNormalValue = Float.NaN;
    }

    public boolean isNormalityZoneDefined() {
        // Defined only when both bounds are numbers and the minimum is strictly below the maximum.
        // For example, 60 and 100 pass, while 80 and 80 fail.
        return !Float.isNaN(minNormalValue) && !Float.isNaN(maxNormalValue) &&
                !(minNormalValue >= maxNormalValue);
    }

    public boolean isAverageLine() {
        return averageLine;
    }

    public void setAverageLine(boolean averageLine) {
        this.averageLine = averageLine;
    }
}
