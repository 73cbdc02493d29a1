/*
 * Static helpers for chart rectangles: point comparators for sorting, edge minimum and maximum
 * that tolerate swapped edges, creating a rect from its size, converting dp to pixels, and two
 * in-place viewport adjustments.
 */
package de.dalvezo.adevital.views.graphs.section_chart;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import de.dalvezo.adevital.Utils;

import java.util.Comparator;

/**
 * Utils for rect
 */
public final class RectUtils {

    private RectUtils() {
    }

    /* package */ static Comparator<PointF> POINTS_COMPARATOR_X_ASCENDING = new Comparator<PointF>() {
        @Override
        public int compare(PointF pointLeft, PointF pointRight) {
            // Returns -1, +1 or 0 without subtraction; if either x is NaN, both tests fail and the
            // points compare as equal.
            return pointLeft.x < pointRight.x ? -1 : pointRight.x < pointLeft.x ? +1 : 0;
        }
    };

    /* package */ static Comparator<PointF> POINTS_COMPARATOR_Y_ASCENDING = new Comparator<PointF>() {
        @Override
        public int compare(PointF pointLeft, PointF pointRight) {
            return pointLeft.y < pointRight.y ? -1 : pointRight.y < pointLeft.y ? +1 : 0;
        }
    };

    public static float getMaxX(Rect rect) {
        // Taking the max of both edges means a rect whose left is greater than its right still
        // gives its right-most value.
        return Math.max(rect.left, rect.right);
    }

    public static float getMinX(Rect rect) {
        return Math.min(rect.left, rect.right);
    }

    public static float getMaxY(Rect rect) {
        return Math.max(rect.top, rect.bottom);
    }

    public static float getMinY(Rect rect) {
        return Math.min(rect.top, rect.bottom);
    }

    public static RectF createRect(float left, float top, float width, float height) {
        RectF rect = new RectF();
        rect.left = left;
        rect.top = top;
        // Width and height are added to the origin: for example, createRect(10, 10, 100, 30) gives
        // right 110 and bottom 40.
        rect.right = rect.left + width;
        rect.bottom = rect.top + height;
        return rect;
    }

    public static void applyDimension(RectF rectComponentInDp, Context context) {
        // Each edge is converted separately, and the passed rect is changed in place.
        rectComponentInDp.left = Utils.dpToPx(context, rectComponentInDp.left);
        rectComponentInDp.right = Utils.dpToPx(context, rectComponentInDp.right);
        rectComponentInDp.top = Utils.dpToPx(context, rectComponentInDp.top);
        rectComponentInDp.bottom = Utils.dpToPx(context, rectComponentInDp.bottom);
    }

    /**
     * Shifts the rect vertically so that its top is not negative
     *
     * @param viewport rect to shift in place
     */
    /* package */ static void positiveShiftY(RectF viewport) {
        if (viewport.top < 0) {
            // For example, top -5 and bottom 20 shift by 5 to top 0 and bottom 25, which keeps the
            // height.
            float shiftY = -viewport.top;
            viewport.top += shiftY;
            viewport.bottom += shiftY;
        }
    }


    /**
     * Expands a zero-height rect so that it starts at zero
     *
     * @param viewport rect to expand in place
     */
    /* package */ static void possibleOneValueRangeExpansion(RectF viewport) {
        if (viewport.top == viewport.bottom) {
            // For example, top and bottom both at 70 become top 0 and bottom 70, so a single value
            // gets a visible range.
            viewport.top = 0;
        }
    }

}
