package de.dalvezo.adevital.views.avi.appearance;

import android.animation.TypeEvaluator;

/**
 * Interpolates each value of a float[][] between start and end. With a reuse array the result is
 * written into it (and returned), else a new array is made on every call.
 */
public class Float2DArrayEvaluator implements TypeEvaluator<float[][]> {

    private final float[][] reuse;

    public Float2DArrayEvaluator(float[][] reuse) {
        this.reuse = reuse;
    }

    @Override
    public float[][] evaluate(float fraction, float[][] startValue, float[][] endValue) {
        float[][] result = reuse;
        if (result == null) {
            result = new float[startValue.length][];
        }
        for (int i = 0; i < startValue.length; i++) {
            if (result[i] == null) {
                result[i] = new float[startValue[i].length];
            }
            for (int j = 0; j < startValue[i].length; j++) {
                float start = startValue[i][j];
                result[i][j] = start + fraction * (endValue[i][j] - start);
            }
        }
        return result;
    }
}
