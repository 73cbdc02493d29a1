/*
 * Holds how one data line and its points are drawn: colors, stroke width and two point radii in
 * pixels. Instances come only from the static factories, since the constructor is private. Each
 * factory converts the same sizes (1dp line, 2dp inner radius, 3dp outer radius) through the given
 * Context and differs only in color, which it uses for both line and points. The fields are final,
 * so a config cannot change after it is created.
 */
package de.dalvezo.adevital.views.graphs.section_chart;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;

import de.dalvezo.adevital.Utils;

/**
 * Config for drawing uniform line look on line charts
 * Cannot be mutated - immutable
 */
public class LineConfig {
    final int lineColor;
    final int pointColor;
    final float lineWidthPx;
    final float pointInnerRadiusPx;
    /**
     * In every factory the outer radius is 1dp larger than the inner one.
     */
    final float pointOuterRadiusPx;


    /**
     * Takes sizes already in pixels; the factories convert from dp before passing them.
     */
    private LineConfig(int lineColor, int pointColor, float lineWidthPx, float pointInnerRadiusPx, float pointOuterRadiusPx) {
        this.lineColor = lineColor;
        this.pointColor = pointColor;
        this.lineWidthPx = lineWidthPx;
        this.pointInnerRadiusPx = pointInnerRadiusPx;
        this.pointOuterRadiusPx = pointOuterRadiusPx;
    }

    /**
     * Each call builds a new instance, and the pixel sizes depend on the Context passed.
     */
    public static @NonNull LineConfig getWeightLineConfig(Context context) {
        return new LineConfig(
                Color.rgb(132, 182, 249),
                Color.rgb(132, 182, 249),
                Utils.dpToPx(context, 1f),
                Utils.dpToPx(context, 2f),
                Utils.dpToPx(context, 3f));
    }

    public static @NonNull LineConfig getActivityLineConfig(Context context) {
        return new LineConfig(
                Color.rgb(113, 210, 225),
                Color.rgb(113, 210, 225),
                Utils.dpToPx(context, 1f),
                Utils.dpToPx(context, 2f),
                Utils.dpToPx(context, 3f));
    }

    public static @NonNull LineConfig getSportActivityLineConfig(Context context) {
        return new LineConfig(
                Color.rgb(238, 149, 31),
                Color.rgb(238, 149, 31),
                Utils.dpToPx(context, 1f),
                Utils.dpToPx(context, 2f),
                Utils.dpToPx(context, 3f));
    }

    public static @NonNull LineConfig getSleepLineConfig(Context context) {
        return new LineConfig(
                Color.rgb(132, 140, 249),
                Color.rgb(132, 140, 249),
                Utils.dpToPx(context, 1f),
                Utils.dpToPx(context, 2f),
                Utils.dpToPx(context, 3f));
    }

    /**
     * The systolic and diastolic configs differ only in the red channel, 255 versus 209.
     */
    public static @NonNull LineConfig getSystolicPressureLineConfig(Context context) {
        return new LineConfig(
                Color.rgb(255, 99, 99),
                Color.rgb(255, 99, 99),
                Utils.dpToPx(context, 1f),
                Utils.dpToPx(context, 2f),
                Utils.dpToPx(context, 3f));
    }

    public static @NonNull LineConfig getDiastolicPressureLineConfig(Context context) {
        return new LineConfig(
                Color.rgb(209, 99, 99),
                Color.rgb(209, 99, 99),
                Utils.dpToPx(context, 1f),
                Utils.dpToPx(context, 2f),
                Utils.dpToPx(context, 3f));
    }

    public static @NonNull LineConfig getHeartRateLineConfig(Context context) {
        return new LineConfig(
                Color.rgb(213, 135, 232),
                Color.rgb(213, 135, 232),
                Utils.dpToPx(context, 1f),
                Utils.dpToPx(context, 2f),
                Utils.dpToPx(context, 3f));
    }
}
