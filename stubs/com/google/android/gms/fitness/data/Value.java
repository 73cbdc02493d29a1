// Stand-in for Google Fit's Value (com.google.android.gms.fitness.data, not served by Maven
// Central): one number of a data point.
package com.google.android.gms.fitness.data;

public final class Value {
    private double value;

    Value() {
    }

    public float asFloat() {
        return (float) value;
    }

    public int asInt() {
        return (int) value;
    }

    public void setFloat(float value) {
        this.value = value;
    }

    public void setInt(int value) {
        this.value = value;
    }
}
