/*
 * Interactive line-chart view: it draws a grid, axis labels, rotated grid tags, smoothed graph
 * curves, normality zones and a long-press marker for data supplied by an IGraphViewAdapter, and
 * lets the user pan, fling and pinch horizontally. Touch events reach onTouchEvent, which feeds a
 * ScaleGestureDetector and a GestureDetectorCompat; their callbacks move viewportConfig.viewport,
 * the visible rectangle in local data units with y growing upward. Every onDraw first calls
 * updateAnimation, which advances inertia and derives the two bracketing zoom levels and
 * transitionProgress from horizontal density, then maps local values to pixels through localXToAbs
 * and localYToAbs. When a gesture ends, validViewportForViewport snaps the width to one zoom
 * level's density, clamps to viewportConfig.bounds and fits y to the visible points, and
 * setViewPort or handlePanEnd animates there over 100 ms.
 */
package de.dalvezo.adevital.views.graphs.section_chart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import de.dalvezo.adevital.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Represents graph view.
 */
public class GraphView extends View implements
        GestureDetector.OnGestureListener,
        ScaleGestureDetector.OnScaleGestureListener {

    /** Passed value must be converted from dp to px. */
    private static final float DP_DISTANCE_FROM_EDGE_TO_START_SCROLLING = 56.f;

    /** Factor by which a scale is enlarged or reduced. */
    private static final float SCALE_FACTOR = 1.5f;

    /** Exponent applied to the pinch scale. 1 = proportional. */
    private static final float PINCH_POWER = 3.5f;

    /** Exponent of the inertial scroll damping. */
    private static final float INERTIAL_SCROLL_DAMPER_POWER = 1.1f;

    /**
     * Represents amount of VISIBLE lines on screen. It is EXACT amount of visible lines
     * if viewport height is integer multiple of step size.
     */
    private static final int DESIRED_NUMBER_OF_HORIZONTAL_LINES = 7;

    /** This is list of steps that can occur. */
    private static final float[] VALID_STEPS = new float[]{
            0.1f,
            0.5f,
            1f,
            5f,
            10f,
            50f,
            100f,
            500f,
            1000f,
            5000f,
            10000f,
            50000f,
            100000f,
            500000f,
            1000000f
    };

    /**
     * Absolute inertial speed, in pixels per second, below which updateAnimation stops the inertia
     * and snaps the viewport to a valid one.
     */
    private static final float INERTIAL_SCROLL_MINIMUM_SPEED = 4.f;

    private static final float BOUNCE_ANIMATION_DURATION = .1f;

    /**
     * A fling slower than this, in pixels per second, starts no inertia; onFling snaps the
     * viewport at once instead.
     */
    private static final float INERTIAL_SCROLL_MINIMUM_START_SPEED = 500.f;

    /**
     * Exponent of the rubber band in bouncedViewportForViewport: applied cubed (0.125) to a
     * density overshoot and as is (a square root) to a position overshoot, so 100 px past a bound
     * shows as 10 px.
     */
    private static final float BOUNCE_POWER = .5f;

    /** MotionEvent that caused onDown, onMove, etc events. Call it for checking pointer counts etc. */
    private MotionEvent lastMotionEvent;

    /**
     * Both detectors are created in init and receive every event from onTouchEvent; the scale
     * detector is fed first.
     */
    private GestureDetectorCompat gestureDetectorCompat;
    private ScaleGestureDetector scaleGestureDetector;

    /** Is left-to-right. */
    private float inertialSpeed;

    /**
     * Runs from 0 to 1 while setViewPort animates; grid lines and y labels crossfade between the
     * start and end viewports' values while it lies strictly between .01 and .99.
     */
    private float viewportAnimationProgress;
    private RectF viewportAnimationStartViewport;
    private RectF viewportAnimationEndViewport;

    /**
     * The two zoom levels whose densities bracket the current horizontal density;
     * transitionProgress is 0 at the start level and 1 at the end level and drives the morph of
     * points, grid and labels.
     */
    private int transitionStartZoomLevel;
    private int transitionEndZoomLevel;
    private float transitionProgress;

    /**
     * Local point under the two fingers' midpoint when the pinch began; onScale translates the
     * scaled viewport so this point stays under the current midpoint.
     */
    private PointF startLocalMidPoint;

    @Nullable
    private IGraphViewAdapter adapter;

    /**
     * Raw gesture baseline: copied at ACTION_DOWN and onScaleBegin, then offset cumulatively by
     * onScroll. Only a bounced copy is displayed, so the rubber band is always computed from the
     * unbounced drag.
     */
    private RectF startViewport;
    /**
     * Last finger positions seen by onScale; onScaleEnd uses them because the ending event may
     * carry fewer pointers.
     */
    private PointF prevPoint0;
    private PointF prevPoint1;
    private PointF startPoint0;
    private PointF startPoint1;

    /**
     * viewportConfig holds the visible viewport and the allowed bounds, both in local units;
     * updateViewportConfig replaces it as a whole with what the adapter returns.
     */
    private GraphViewGridConfig gridConfig;
    private GraphViewAxisConfig axisConfig;
    private GraphViewViewportConfig viewportConfig;

    /**
     * Local point under the finger on the latest scroll; used as the scaling anchor when snapping
     * after a pan or a slow fling.
     */
    private PointF anchorPointPan = new PointF();

    /**
     * Gesture flags: scaling blocks panning and long presses, panning blocks long presses and
     * makes ACTION_UP run handlePanEnd, and longTapping makes onDraw show the marker.
     */
    private boolean scaling;
    private boolean panning;
    private boolean longTapping;

    /**
     * Receives the local x of the point the long-press marker sits on; it is called from drawing,
     * so once per redraw while the finger is held.
     */
    public interface OnLongTapListener {
        void onLongTapValue(float value);
    }

    private OnLongTapListener onLongTapListener;

    /**
     * Each constructor ends in init, so the detectors and config objects exist before any touch or
     * draw reaches the view.
     */
    public GraphView(Context context) {
        super(context);

        init();
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public GraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Only stores the adapter; nothing is recomputed until reloadData is called.
     */
    public void setAdapter(@Nullable IGraphViewAdapter adapter) {
        this.adapter = adapter;
    }


    /**
     * A copy of every event is kept in lastMotionEvent because onScroll, onScale, onScaleBegin and
     * drawLongTapRect read pointer counts and coordinates from it. Returning true keeps the rest
     * of the gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // obtain hands out a pooled event, so the previous copy is given back before it is
        // replaced.
        if (lastMotionEvent != null) {
            lastMotionEvent.recycle();
        }
        lastMotionEvent = MotionEvent.obtain(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Snapshot taken before the detectors see the event, so the first onScroll offsets
                // the viewport that is currently shown.
                startViewport = new RectF(viewportConfig.viewport);
                break;
            case MotionEvent.ACTION_MOVE:
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            // The gesture listener has no end-of-scroll callback, so the end of a pan is caught
            // here on up or cancel, and the long-press marker is cleared.
            case MotionEvent.ACTION_UP:
                longTapping = false;
                if (panning) {
                    handlePanEnd();
                }
                invalidate();
                break;
            default:
                break;
        }
        // The scale detector runs first, so onScaleBegin can set scaling before onScroll checks it
        // for the same event.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetectorCompat.onTouchEvent(event);
        return true;
    }

    /**
     * Called from every constructor, before any adapter can be set, so the reloadData at its end
     * returns at once.
     */
    private void init() {
        gestureDetectorCompat = new GestureDetectorCompat(getContext(), this);
        gestureDetectorCompat.setIsLongpressEnabled(true);
        scaleGestureDetector = new ScaleGestureDetector(getContext(), this);
        setBackgroundColor(Color.WHITE);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null); // To force software rendering
        setClickable(true);
        axisConfig = new GraphViewAxisConfig(getContext());
        gridConfig = new GraphViewGridConfig(getContext());
        viewportConfig = new GraphViewViewportConfig();

        reloadData();
    }

    /**
     * The cast truncates toward zero: at density 3, -0.5 dp gives -1 px, and at density 1 it gives
     * 0.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /*
     * ---------------------=== DATA ===---------------------
     */
    private boolean hasNoData() {
        return adapter == null || adapter.isEmpty();
    }

    /**
     * Public entry for refreshing after the data changes. With no adapter or empty data nothing is
     * posted and the current viewport stays; otherwise the update is posted to the view's queue
     * and runs later on the UI thread instead of inside the caller.
     */
    @SuppressWarnings("WeakerAccess")
    public void reloadData() {
        if (hasNoData()) {
            return;
        }

        post(new Runnable() {
            @Override
            public void run() {
                updateViewportConfig();
            }
        });
    }

    /**
     * Takes a fresh viewport and bounds from the adapter, sized for the current grid rectangle,
     * then animates from the adapter's viewport to its validated form.
     */
    private void updateViewportConfig() {
        if (hasNoData()) {
            return;
        }

        assert adapter != null;
        viewportConfig = adapter.getViewportConfig(gridDrawingRect());
        // Recomputes the zoom levels and transitionProgress for the new viewport first, because
        // validViewportForViewport picks its destination level from them.
        updateAnimation();

        RectF animationStartViewport = viewportConfig.viewport;
        PointF currentLocalMidPoint = new PointF(animationStartViewport.centerX(),
                animationStartViewport.centerY());
        RectF animationFinishViewport = validViewportForViewport(viewportConfig.viewport,
                currentLocalMidPoint);

        // The animation starts from the adapter's raw viewport, which viewportConfig now holds.
        setViewPort(animationFinishViewport, true);
        invalidate();
    }

    /**
     * Local width visible at a zoom level: measured view width times that level's density in local
     * units per pixel, so 1080 px at density 0.5 gives 540 units.
     */
    private float getViewportWidthForCurrentZoomLevel(int zoomLevel) {
        assert adapter != null;
        return getMeasuredWidth() * adapter.densityXForZoomLevel(zoomLevel);
    }

    private float getViewportHeightForCurrentZoomLevel(int zoomLevel) {
        assert adapter != null;
        return getMeasuredHeight() * adapter.densityYForZoomLevel(zoomLevel);
    }

    private RectF getViewportForCurrentZoom(int zoomLevel) {
        assert adapter != null;
        float maxValueX = adapter.getMaxValueX();
        float viewportWidth = getViewportWidthForCurrentZoomLevel(zoomLevel);
        float viewportHeight = getViewportHeightForCurrentZoomLevel(zoomLevel);
        RectF rect = RectUtils.createRect(maxValueX - viewportWidth / 2,
                adapter.getLastValueY() - viewportHeight / 2,
                viewportWidth, viewportHeight);
        RectUtils.positiveShiftY(rect);
        RectUtils.possibleOneValueRangeExpansion(rect);
        return rect;
    }

    private RectF getBoundsForCurrentZoom(int zoomLevel) {
        assert adapter != null;
        float maxValueX = adapter.getMaxValueX();
        float minValueX = 0.210384f;
        float viewportWidth = getViewportWidthForCurrentZoomLevel(zoomLevel);
        float viewportHeight = getViewportHeightForCurrentZoomLevel(zoomLevel);
        RectF rect = RectUtils.createRect(minValueX - viewportWidth,
                adapter.getMinValueY() - viewportHeight / 2,
                maxValueX - minValueX + viewportWidth + viewportWidth,
                adapter.getMaxValueY() - adapter.getMinValueY() + viewportHeight);
        RectUtils.positiveShiftY(rect);
        RectUtils.possibleOneValueRangeExpansion(rect);
        return rect;
    }

    /**
     * Drawing order sets the stacking: grid, labels, curves, axes, normality zones, then the
     * long-press marker on top. updateAnimation runs first so inertia and zoom transition are
     * current for this frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateAnimation();
        drawGridInContext(canvas);
        drawGridLabelsInContext(canvas);
        drawGraphsInContext(canvas);
        drawAxisInContext(canvas);
        drawLocalAreasInContext(canvas);
        drawLongTapRect(canvas);
    }

    /**
     * Draws a 2 dp red bar over the full grid height at the data point of graph 0 found from the
     * finger's x, and scrolls automatically while the finger is near an edge.
     */
    private void drawLongTapRect(Canvas canvas) {
        if (!longTapping || hasNoData()) {
            return;
        }

        assert adapter != null;
        Paint rectPaint = new Paint();
        rectPaint.setColor(Color.RED);

        RectF rect = new RectF();
        PointF destPoint = new PointF(lastMotionEvent.getX(), lastMotionEvent.getY());

        List<PointF> points = new ArrayList<>();

        float startXLocal = viewportConfig.viewport.left;
        float endXLocal = viewportConfig.viewport.right;
        // Uses the end level's points only once the zoom transition has finished; otherwise the
        // start level's points.
        if (transitionProgress >= .999) {
            points.addAll(adapter.pointsForGraphAtIndex(0, startXLocal, endXLocal, transitionEndZoomLevel));
        } else {
            points.addAll(adapter.pointsForGraphAtIndex(0, startXLocal, endXLocal, transitionStartZoomLevel));
        }

        // Points are narrowed to the viewport and converted to pixels before searching, so the
        // comparison is against the finger's pixel x.
        points = filterPoints(points, viewportConfig.viewport);
        points = localPointsToAbs(points);
        Collections.sort(points, RectUtils.POINTS_COMPARATOR_X_ASCENDING);
        // A negative search result encodes the insertion point; for example -2 becomes index 1,
        // the first point whose x is past the finger.
        int index = Collections.binarySearch(points, destPoint, RectUtils.POINTS_COMPARATOR_X_ASCENDING);
        if (index < 0) {
            index = Math.abs(index) - 1;
        }

        // With no points the bar follows the raw finger x and the listener is not called.
        if (points.size() == 0) {
            rect.set(RectUtils.createRect(lastMotionEvent.getX(), gridDrawingRect().top,
                    dpToPx(2), gridDrawingRect().height()));
            canvas.drawRect(rect, rectPaint);
            return;
        } else {
            PointF nearestPoint;
            // The insertion index equals the size when the finger is right of every point, so the
            // last point is taken then; otherwise the point at the insertion index.
            if (index == points.size()) {
                nearestPoint = points.get(index - 1);
            } else {
                nearestPoint = points.get(index);
            }

            if (onLongTapListener != null)
                onLongTapListener.onLongTapValue(absXToLocal(nearestPoint.x));

            rect.set(RectUtils.createRect(nearestPoint.x, gridDrawingRect().top,
                    dpToPx(2), gridDrawingRect().height()));
            canvas.drawRect(rect, rectPaint);

            // Within 56 dp of either edge the view keeps panning by feeding onScroll a distance
            // proportional to the finger's offset from the grid centre. Since onScroll
            // invalidates, each frame scrolls again while the finger stays there.
            float x = lastMotionEvent.getX();
            float dist = Utils.dpToPx(getContext(), DP_DISTANCE_FROM_EDGE_TO_START_SCROLLING);
            boolean isLeftScroll = x < dist;
            boolean isRightScroll = x > getMeasuredWidth() - dist;

            if (isLeftScroll || isRightScroll) {
                // Example: grid centre 540 px, finger at 20 px gives -(540 - 20) / 20 = -26, a
                // negative distance that moves the viewport left; onScroll ignores e1, so null is
                // passed.
                float xVelocity = -(gridDrawingRect().centerX() - x) / 20f;
                onScroll(null, lastMotionEvent, xVelocity, 0);
            }
        }
    }

    /**
     * Each axis position is rounded to a whole pixel and then shifted by half the stroke width, so
     * a 2 px line drawn at round(y) + 1 covers exactly the pixel rows from round(y) to round(y) +
     * 2.
     */
    private void drawAxisInContext(Canvas canvas) {
        // Horizontal
        drawAbsLineInContext(canvas,
                axisConfig.widthXPx,
                axisConfig.colorX,
                axisConfig.marginLeftPx,
                Math.round(getMeasuredHeight() - axisConfig.zeroOffsetYPx) + axisConfig.widthXPx / 2f,
                getMeasuredWidth() - axisConfig.marginRightPx,
                Math.round(getMeasuredHeight() - axisConfig.zeroOffsetYPx) + axisConfig.widthXPx / 2f,
                null,
                1f);

        // Vertical
        drawAbsLineInContext(canvas,
                axisConfig.widthYPx,
                axisConfig.colorY,
                Math.round(axisConfig.zeroOffsetXPx) + axisConfig.widthYPx / 2f,
                axisConfig.marginBottomPx,
                Math.round(axisConfig.zeroOffsetXPx) + axisConfig.widthYPx / 2f,
                getMeasuredHeight() - axisConfig.marginTopPx,
                null,
                1f);
    }

    /**
     * Morphs between the point sets of two zoom levels: each point of the larger list is paired
     * with the nearest-in-x point of the smaller list and interpolated by transitionProgress. A
     * null target gives null, and the caller then skips that graph.
     */
    private List<PointF> animatePointsFrom(List<PointF> pointsFrom,
                                           List<PointF> pointsTo) {
        if (pointsTo == null) {
            return null;
        }

        // Without a source set the target points are shown unchanged.
        if (pointsFrom == null) {
            return pointsTo;
        }

        List<PointF> resultPoints = new ArrayList<>();

        // Each point of the larger list is moved from its nearest point in the smaller list
        boolean expansion = pointsTo.size() >= pointsFrom.size();
        // The smaller list is sorted by x so binarySearch can locate the insertion point of each
        // point of the larger list.
        List<PointF> sourcePoints = expansion ? pointsFrom : pointsTo;
        List<PointF> destPoints = expansion ? pointsTo : pointsFrom;

        Collections.sort(sourcePoints, RectUtils.POINTS_COMPARATOR_X_ASCENDING);
        for (PointF destPoint : destPoints) {
            int index = Collections.binarySearch(sourcePoints, destPoint,
                    RectUtils.POINTS_COMPARATOR_X_ASCENDING);
            PointF sourcePoint, pointA, pointB;
            sourcePoint = destPoint;
            if (sourcePoints.size() > 0) {
                if (index < 0) {
                    index = Math.abs(index) - 1;
                }

                // At either end of the smaller list only one neighbour exists, so both candidates
                // are the same point.
                if (index == 0) {
                    pointA = sourcePoints.get(index);
                    pointB = pointA;
                } else if (index == sourcePoints.size()) {
                    pointA = sourcePoints.get(index - 1);
                    pointB = pointA;
                } else {
                    pointA = sourcePoints.get(index - 1);
                    pointB = sourcePoints.get(index);
                }

                // The closer neighbour in x wins; on a tie, or when the only neighbour is
                // repeated, pointB is taken.
                if (Math.abs(destPoint.x - pointA.x) < Math.abs(destPoint.x - pointB.x)) {
                    sourcePoint = pointA;
                } else {
                    sourcePoint = pointB;
                }
            }

            // Expansion: at progress 0 every new point sits on its nearest old point and at 1 on
            // its own place. Reduction: old points slide onto their nearest new point as progress
            // grows. Example: expansion at progress 0.25 from x 10 to x 20 gives x 17.5.
            float ratio = expansion
                    ? (1f - transitionProgress)
                    : transitionProgress;

            float pointRatio = 1f - ratio;
            PointF resultPoint = new PointF(sourcePoint.x * ratio + destPoint.x * pointRatio,
                    sourcePoint.y * ratio + destPoint.y * pointRatio);
            resultPoints.add(resultPoint);
        }

        return resultPoints;
    }

    /**
     * Builds a new list, so sorting the result never reorders the caller's list; null maps to
     * null.
     */
    private List<PointF> localPointsToAbs(List<PointF> localPoints) {
        List<PointF> absPoints;
        if (localPoints == null) {
            absPoints = null;
        } else {
            absPoints = new ArrayList<>();
            for (PointF point : localPoints) {
                absPoints.add(localPointToAbs(point));
            }
        }

        return absPoints;
    }

    private PointF midPointForPoints(PointF p1,
                                     PointF p2) {
        return new PointF((p1.x + p2.x) / 2f,
                (p1.y + p2.y) / 2f);
    }

    /**
     * The result has the midpoint's x and the y of whichever input is farther from the midpoint in
     * y: (0,0) and (10,20) give (5,20). Called with the segment midpoint and an endpoint, this
     * makes each half-curve flat at the data point, so the curve never passes above or below the
     * points it joins.
     */
    private PointF controlPointForPoints(PointF p1,
                                         PointF p2) {
        PointF controlPoint = midPointForPoints(p1, p2);
        float diffY = Math.abs(p2.y - controlPoint.y);
        if (p1.y < p2.y) {
            controlPoint.y += diffY;
        } else if (p1.y > p2.y) {
            controlPoint.y -= diffY;
        }

        return controlPoint;
    }

    /**
     * Pixel rectangle inside the grid margins; built anew on every call, so callers may inset or
     * intersect it freely.
     */
    private RectF gridDrawingRect() {
        return RectUtils.createRect(gridConfig.marginLeftPx,
                gridConfig.marginTopPx,
                getMeasuredWidth() - gridConfig.marginLeftPx - gridConfig.marginRightPx,
                getMeasuredHeight() - gridConfig.marginTopPx - gridConfig.marginBottomPx);
    }

    /**
     * This methods draws all graphs that must be drawn.
     *
     * @param canvas is canvas onto which graphs are wished to be drawn.
     */
    private void drawGraphsInContext(Canvas canvas) {
        if (hasNoData()) {
            return;
        }

        assert adapter != null;

        // Clipping keeps curves and dots inside the grid margins; the matching restore is at the
        // end of the method.
        canvas.save();
        canvas.clipRect(gridDrawingRect());

        int numberOfGraphs = adapter.numberOfGraphsInGraphView();
        for (int graphIndex = 0; graphIndex < numberOfGraphs; graphIndex++) {
            Path path = new Path();
            LineConfig graphConfig = adapter.getLineConfigFor(graphIndex);

            float startXLocal = viewportConfig.viewport.left;
            float endXLocal = viewportConfig.viewport.right;

            // The .999 and .001 thresholds match those in updateAnimation, which snaps
            // transitionProgress to exactly 1 or 0 there, so the costly morph runs only
            // mid-transition.
            List<PointF> points;
            if (transitionProgress >= .999) {
                points = adapter.pointsForGraphAtIndex(graphIndex, startXLocal, endXLocal, transitionEndZoomLevel);
                // filterPoints keeps one point beyond each viewport edge, so the curve runs out of
                // the clip instead of stopping short.
                points = filterPoints(points, viewportConfig.viewport);
            } else if (transitionProgress <= .001) {
                points = adapter.pointsForGraphAtIndex(graphIndex, startXLocal, endXLocal, transitionStartZoomLevel);
                points = filterPoints(points, viewportConfig.viewport);
            } else {
                List<PointF> pointsFrom = adapter.pointsForGraphAtIndex(graphIndex, startXLocal, endXLocal, transitionStartZoomLevel);
                List<PointF> pointsTo = adapter.pointsForGraphAtIndex(graphIndex, startXLocal, endXLocal, transitionEndZoomLevel);

                pointsFrom = filterPoints(pointsFrom, viewportConfig.viewport);
                pointsTo = filterPoints(pointsTo, viewportConfig.viewport);
                points = animatePointsFrom(pointsFrom, pointsTo);
            }

            if (points == null) {
                continue; // No data to display.
            }

            points = localPointsToAbs(points);

            for (int i = 0; i < points.size(); i++) {
                PointF currPoint = points.get(i);
                PointF prevPoint;

                if (i > 0) {
                    prevPoint = points.get(i - 1);
                } else {
                    prevPoint = currPoint;
                }

                // The path is empty only before the first point; each later point adds two
                // quadratic halves through the segment midpoint.
                if (path.isEmpty()) {
                    path.moveTo(currPoint.x, currPoint.y);
                } else {
                    PointF midPoint = midPointForPoints(prevPoint, currPoint);
                    PointF controlPointFirst = controlPointForPoints(midPoint, prevPoint);
                    PointF controlPointSecond = controlPointForPoints(midPoint, currPoint);
                    path.quadTo(controlPointFirst.x, controlPointFirst.y, midPoint.x, midPoint.y);
                    path.quadTo(controlPointSecond.x, controlPointSecond.y, currPoint.x, currPoint.y);
                }
            }

            Paint pathPaint = new Paint();
            pathPaint.setAntiAlias(true);
            pathPaint.setStyle(Paint.Style.STROKE);
            pathPaint.setStrokeWidth(graphConfig.lineWidthPx);
            pathPaint.setStrokeCap(Paint.Cap.SQUARE);
            pathPaint.setStrokeJoin(Paint.Join.ROUND);
            pathPaint.setColor(graphConfig.lineColor);

            canvas.drawPath(path, pathPaint);

            // Each point is a white disc of the outer radius with a coloured disc of the inner
            // radius drawn over it.
            for (PointF pointValue : points) {
                Paint circlePaint = new Paint();
                circlePaint.setColor(Color.WHITE);
                circlePaint.setAntiAlias(true);

                canvas.drawOval(RectUtils.createRect(
                        pointValue.x - graphConfig.pointOuterRadiusPx,
                        pointValue.y - graphConfig.pointOuterRadiusPx,
                        graphConfig.pointOuterRadiusPx * 2f,
                        graphConfig.pointOuterRadiusPx * 2f), circlePaint);

                circlePaint.setColor(graphConfig.pointColor);

                canvas.drawOval(RectUtils.createRect(
                        pointValue.x - graphConfig.pointInnerRadiusPx,
                        pointValue.y - graphConfig.pointInnerRadiusPx,
                        graphConfig.pointInnerRadiusPx * 2f,
                        graphConfig.pointInnerRadiusPx * 2f), circlePaint);
            }
        }

        canvas.restore();
    }

    private List<PointF> filterPoints(List<PointF> points) {
        if (points == null) {
            return null;
        }

        final float minX = viewportConfig.viewport.left;
        final float maxX = viewportConfig.viewport.right;

        int idxMinX = 0;
        int idxMaxX = points.size() - 1;

        for (int i = 0; i < points.size(); i++) {
            PointF leftObserved = points.get(i);
            if (leftObserved.x < minX) {
                idxMinX = i;
            }

            PointF rightObserved = points.get(points.size() - 1 - i);
            if (rightObserved.x > maxX) {
                idxMaxX = points.size() - 1 - i;
            }
        }

        // include 1 point lefter and righter if possible

        int leftIdx;
        if ((idxMinX - 1) < 0) {
            leftIdx = 0;
        } else {
            leftIdx = idxMinX - 1;
        }

        int rightIdx;
        if ((idxMaxX + 1) > (points.size() - 1)) {
            rightIdx = points.size() - 1;
        } else {
            rightIdx = idxMaxX + 1;
        }

        return points.subList(leftIdx, rightIdx + 1);
    }

    /**
     * Labels crossfade in two halves: start-level labels fade from 1 to 0 while progress goes to
     * 0.5, then end-level labels fade in from 0 to 1. Progress 0.25 gives start labels alpha 0.5;
     * 0.75 gives end labels alpha 0.5.
     */
    private void drawGridLabelsInContext(Canvas canvas) {
        if (transitionProgress <= .001) {
            drawGridLabelsInContext(canvas, transitionStartZoomLevel, 1f);
        } else if (transitionProgress < .5) {
            drawGridLabelsInContext(canvas, transitionStartZoomLevel, 1f - transitionProgress * 2f);
        } else if (transitionProgress < .999) {
            drawGridLabelsInContext(canvas, transitionEndZoomLevel, (transitionProgress - .5f) * 2f);
        } else {
            drawGridLabelsInContext(canvas, transitionEndZoomLevel, 1f);
        }
    }

    /**
     * Three passes, each with its own save and restore: x labels, y labels, then rotated grid
     * tags. The tag pass reuses axisValuesX from the first pass.
     */
    private void drawGridLabelsInContext(Canvas canvas, int zoom, float alpha) {
        if (hasNoData()) {
            return;
        }

        assert adapter != null;
        List<Float> axisValuesX;
        {
            canvas.save();
            RectF clipRect = gridDrawingRect();
            // Grows the clip upward and downward by the bottom margin, so labels drawn below the
            // grid stay visible.
            clipRect.inset(0, -gridConfig.marginBottomPx);
            canvas.clipRect(clipRect);
            axisValuesX = adapter.axisValuesFromX(viewportConfig.viewport.left, viewportConfig.viewport.right, zoom);

            for (int i = 0; i < axisValuesX.size(); i++) {
                float axisValue = axisValuesX.get(i);
                float x = localXToAbs(axisValue);
                String axisString = adapter.labelForValueX(axisValue, zoom);

                TextPaint attributes = new TextPaint(axisConfig.textAttributesX);
                if (axisConfig.highligtedTextAttributesX != null) {
                    if (adapter.isValueHighlightedX(axisValue, zoom)) {
                        attributes = new TextPaint(axisConfig.highligtedTextAttributesX);
                    }
                }

                Rect axisStringSize = new Rect();
                attributes.getTextBounds(axisString, 0, axisString.length(), axisStringSize);

                // Rect sizes are ints, so width() / 2 truncates: a 31 px label is shifted by 15
                // px.
                float axisStringXPx = x - axisStringSize.width() / 2;
                // Centred labels move half-way toward the next tick so they sit between ticks; the
                // last value has no next tick, so it is not drawn.
                if (adapter.shouldCenterLabelForValueX(axisValue, zoom)) {
                    if (i < axisValuesX.size() - 1) {
                        axisStringXPx += (localXToAbs(axisValuesX.get(i + 1)) - x) / 2f;
                    } else {
                        break;
                    }
                }
                // The baseline is half-way into the bottom offset area, lowered by half the text
                // height and by the text padding.
                PointF axisStringPos = new PointF(axisStringXPx,
                        getMeasuredHeight() - axisConfig.zeroOffsetYPx / 2f +
                                axisStringSize.height() / 2 +
                                gridConfig.paddingTextX);

                {
                    // Multiplies the paint's own alpha by the fade factor rather than replacing
                    // it.
                    attributes.setColor(colorWithAlpha(attributes.getColor(), alpha));
                    canvas.drawText(axisString, axisStringPos.x, axisStringPos.y, attributes);
                }
            }
            canvas.restore();
        }

        canvas.save();

        {
            RectF clipRect = gridDrawingRect();
            // Widens the clip left into the margin where y labels sit and vertically by half the
            // text size, so labels at the top and bottom lines are not cut.
            clipRect.inset(-gridConfig.marginLeftPx,
                    -axisConfig.textAttributesY.getTextSize() / 2f);
            canvas.clipRect(clipRect);

            // During a setViewPort animation both the old and the new set of y labels are drawn,
            // fading out and in against each other.
            if (viewportAnimationProgress >= .99 || viewportAnimationProgress <= .01) {
                // There are no any animations
                List<Float> axisValues = yAxisValuesForViewport(viewportConfig.viewport);
                drawYAxisValues(canvas, axisValues, zoom, alpha);
            } else {
                // There are erase/add animations
                List<Float> axisValuesStart = yAxisValuesForViewport(viewportAnimationStartViewport);
                List<Float> axisValuesEnd = yAxisValuesForViewport(viewportAnimationEndViewport);

                drawYAxisValues(canvas, axisValuesStart, zoom, (1 - viewportAnimationProgress) * alpha);
                drawYAxisValues(canvas, axisValuesEnd, zoom, viewportAnimationProgress * alpha);
            }
        }
        canvas.restore();

        // Tags are clipped to the grid rectangle itself, and only non-empty tags are drawn.
        RectF tagClipRect = gridDrawingRect();
        canvas.save();
        canvas.clipRect(tagClipRect);
        {
            for (int i = 0; i < axisValuesX.size(); i++) {
                float axisValue = axisValuesX.get(i);

                float x = localXToAbs(axisValue);
                float roundX = (float) Math.round(x);
                String tag = adapter.gridTagForValueX(axisValue, zoom);

                if (tag != null && tag.length() > 0) {
                    TextPaint attributes = new TextPaint(axisConfig.textAttributesX);

                    if (gridConfig.tagAttributesX != null) {
                        attributes = new TextPaint(gridConfig.tagAttributesX);
                    }

                    Rect tagSize = new Rect();
                    attributes.getTextBounds(tag, 0, tag.length(), tagSize);

                    attributes.setColor(colorWithAlpha(attributes.getColor(), alpha));

                    canvas.save();
                    // After this translation and the rotation below, local x runs up the screen
                    // and local y runs right, so the tag's height straddles the grid line and its
                    // width extends upward from the origin.
                    canvas.translate(roundX - tagSize.height() / 2,
                            getMeasuredHeight() / 2 - tagSize.width() / 2 +
                                    axisConfig.marginTopPx);
                    canvas.rotate(-90);

                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setAlpha((int) (255f * alpha));
                    // White background behind the tag, padded on every side and faded with the
                    // same alpha as the text.
                    RectF backgroundRect = RectUtils.createRect(0, 0,
                            tagSize.width(),
                            tagSize.height());
                    backgroundRect.inset(-gridConfig.paddingTag,
                            -gridConfig.paddingTag);
                    canvas.drawRect(backgroundRect, paint);

                    canvas.drawText(tag,
                            0, // This is 0 because we already shifted co-system origin
                            tagSize.height(),
                            attributes);
                    canvas.restore();
                }
            }
        }
        canvas.restore();
    }

    /**
     * The spacing of the first two values is passed to the adapter with each label; with fewer
     * than two values it is 0.
     */
    private void drawYAxisValues(Canvas canvas, List<Float> axisValues, int zoom, float alpha) {
        float step = 0;
        if (axisValues.size() >= 2) {
            step = Math.abs(axisValues.get(1) - axisValues.get(0));
        }

        for (int i = 0; i < axisValues.size(); i++) {
            float axisValue = axisValues.get(i);

            float y = localYToAbs(axisValue);
            String axisString = adapter.labelForValueY(axisValue, step, zoom);

            TextPaint attributes = new TextPaint(axisConfig.textAttributesY);

            if (axisConfig.highligtedTextAttributesY != null) {
                if (adapter.isValueHighlightedY(axisValue, zoom)) {
                    attributes = new TextPaint(axisConfig.highligtedTextAttributesY);
                }
            }

            Rect axisStringSize = new Rect();
            attributes.getTextBounds(axisString, 0, axisString.length(), axisStringSize);

            // Adding half the text height to the baseline centres the label vertically on its grid
            // line.
            float axisStringYPx = y + axisStringSize.height() / 2;

            // Right-aligns each label so it ends paddingTextY pixels left of the y axis.
            PointF axisStringPos = new PointF(axisConfig.zeroOffsetXPx - axisStringSize.width() - gridConfig.paddingTextY,
                    axisStringYPx);

            attributes.setColor(colorWithAlpha(attributes.getColor(), alpha));
            canvas.drawText(axisString, axisStringPos.x, axisStringPos.y, attributes);
        }
    }

    /**
     * Scales the colour's existing alpha: alpha 200 with factor 0.5 gives 100; the int cast
     * truncates.
     */
    private int colorWithAlpha(int color, float alpha) {
        return Color.argb((int) ((float) Color.alpha(color) / 255f * alpha * 255f),
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    /**
     * Draws each adapter zone as a band across the full horizontal bounds between its min and max
     * normal value, clamped to the grid rectangle; it returns early when the adapter does not use
     * normality zones.
     */
    private void drawLocalAreasInContext(Canvas canvas) {
        if (hasNoData()) {
            return;
        }
        assert adapter != null;
        if (!adapter.useNormalityZones()) {
            return;
        }

        int numberOfLocalAreas = adapter.numberOfLocalAreasInGraphView();

        for (int index = 0; index < numberOfLocalAreas; index++) {
            Paint paint = new Paint();
            NormalityZoneConfig zoneConfig = adapter.localAreaAtIndex(index);

            // Local y grows upward, so the min value maps to the lower pixel edge and the max
            // value to the upper one.
            RectF localArea = RectUtils.createRect(viewportConfig.bounds.left, zoneConfig.normalityZone.minNormalValue,
                    viewportConfig.bounds.right - viewportConfig.bounds.left,
                    zoneConfig.normalityZone.maxNormalValue - zoneConfig.normalityZone.minNormalValue);

            int color = adapter.colorForLocalAreaAtIndex(index);
            paint.setColor(color);

            // Both corners are clamped edge by edge to the grid rectangle before the area check.
            PointF absBLPoint = localPointToAbs(new PointF(localArea.left, localArea.top));
            PointF absTRPoint = localPointToAbs(new PointF(localArea.right, localArea.bottom));

            if (absBLPoint.x < gridDrawingRect().left) {
                absBLPoint.x = gridDrawingRect().left;
            }

            if (absBLPoint.y > gridDrawingRect().bottom) {
                absBLPoint.y = gridDrawingRect().bottom;
            }

            if (absTRPoint.x > gridDrawingRect().right) {
                absTRPoint.x = gridDrawingRect().right;
            }

            if (absTRPoint.y < gridDrawingRect().top) {
                absTRPoint.y = gridDrawingRect().top;
            }

            // A band with positive pixel width and height is filled. Otherwise, for example when
            // min equals max, an average-line zone is drawn as a 1 dp line and any other zone is
            // skipped.
            if (absTRPoint.x - absBLPoint.x > 0 && absBLPoint.y - absTRPoint.y > 0) {
                canvas.drawRect(RectUtils.createRect(absBLPoint.x,
                        absTRPoint.y,
                        absTRPoint.x - absBLPoint.x,
                        absBLPoint.y - absTRPoint.y), paint);
            } else {
                if (zoneConfig.normalityZone.isAverageLine()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dpToPx(1));

                    canvas.drawLine(absBLPoint.x,
                            absBLPoint.y,
                            absTRPoint.x,
                            absTRPoint.y,
                            paint);
                }
            }
        }
    }

    /**
     * Returns the first level whose density is at least the given one, or -1 past all levels. With
     * level densities 1, 2 and 4, density 3 gives level 2 and density 5 gives -1.
     */
    int zoomLevelForDensityX(float density) {
        assert adapter != null;

        for (int i = 0; i < adapter.numberOfZoomLevelsInGraphView(); i++) {
            if (density <= adapter.densityXForZoomLevel(i)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Grid alpha follows its own curve: from 1 down to 0.75 on the start level over the first
     * half, then equal to progress on the end level. Progress 0.25 gives 0.875.
     */
    private void drawGridInContext(Canvas canvas) {
        if (transitionProgress <= .001) {
            drawGridInContext(canvas, transitionStartZoomLevel, 1f);
        } else if (transitionProgress < .5) {
            drawGridInContext(canvas, transitionStartZoomLevel, 1f - transitionProgress / 2f);
        } else if (transitionProgress < .999) {
            drawGridInContext(canvas, transitionEndZoomLevel, transitionProgress);
        } else {
            drawGridInContext(canvas, transitionEndZoomLevel, 1f);
        }
    }

    /**
     * Local y grows upward, so the distance above viewport.top, in pixels, is subtracted from the
     * bottom. Example: height 1000, zeroOffsetY 100, viewport top 0 and height 50, grid height
     * 800: y 25 gives 1000 - (25 × 16 + 100) = 500.
     */
    private float localYToAbs(float localY) {
        return (getMeasuredHeight() -
                ((localY - viewportConfig.viewport.top) *
                        gridDrawingRect().height() / viewportConfig.viewport.height() +
                        axisConfig.zeroOffsetYPx));
    }

    /**
     * Scales the distance from viewport.left by grid pixels per local unit and starts at the y
     * axis: viewport 0..100 on an 800 px grid with zeroOffsetX 60 maps x 50 to 460.
     */
    private float localXToAbs(float localX) {
        return ((localX - viewportConfig.viewport.left) *
                gridDrawingRect().width() / viewportConfig.viewport.width() +
                axisConfig.zeroOffsetXPx);
    }

    private PointF localPointToAbs(PointF localPoint) {
        return new PointF(localXToAbs(localPoint.x), localYToAbs(localPoint.y));
    }

    /**
     * Uses the local bottom (top on screen) as the minimum corner, so the pixel rectangle has
     * positive width and height.
     */
    private RectF localRectToAbs(RectF localRect) {
        PointF minPoint = localPointToAbs(new PointF(localRect.left, localRect.bottom));
        PointF maxPoint = localPointToAbs(new PointF(localRect.right, localRect.top));
        return RectUtils.createRect(minPoint.x,
                minPoint.y,
                maxPoint.x - minPoint.x,
                maxPoint.y - minPoint.y);
    }

    /**
     * Builds a new Paint on each call; a null dash list gives a solid line, otherwise the list
     * becomes a dash pattern with phase 0.
     */
    private void drawAbsLineInContext(Canvas canvas,
                                      float width,
                                      int color,
                                      float fromX,
                                      float fromY,
                                      float toX,
                                      float toY,
                                      List<Float> dashes,
                                      float alpha) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colorWithAlpha(color, alpha));
        paint.setStrokeWidth(width);

        if (dashes != null) {
            float[] dashPattern = new float[dashes.size()];
            for (int i = 0; i < dashes.size(); i++) {
                dashPattern[i] = dashes.get(i);
            }

            paint.setPathEffect(new DashPathEffect(dashPattern, 0));
        } else {
            paint.setPathEffect(null);
        }

        canvas.drawLine(fromX,
                fromY,
                toX,
                toY,
                paint);
    }

    /**
     * Clips to the data bounds in pixels, widened slightly and intersected with the grid, then
     * draws vertical lines at the adapter's x values and horizontal lines at the computed y
     * values.
     */
    private void drawGridInContext(Canvas canvas, int zoom, float alpha) {
        if (hasNoData()) {
            return;
        }

        assert adapter != null;
        canvas.save();

        // Keeps the grid from being drawn outside the data's allowed range when the viewport is
        // scrolled past it.
        RectF clipRect = localRectToAbs(viewportConfig.bounds);

        // Enlarge the clip rect by half a dp on each side
        clipRect.inset(dpToPx(-0.5f), dpToPx(-0.5f));

        // intersect also shrinks clipRect to the overlap when there is one.
        boolean intersects = clipRect.intersect(gridDrawingRect());

        if (!intersects) {
            Log.e("GraphView", "gridDrawingRect does not intersect clip rect");
            canvas.restore(); // must restore canvas before re-loading
            reloadData();
            return;
        } else {
            canvas.clipRect(clipRect);
        }

        // Draw vertical lines representing values of X axis
        {
            List<Float> axisValuesX = adapter.axisValuesFromX(viewportConfig.viewport.left,
                    viewportConfig.viewport.right,
                    zoom);

            for (float axisValue : axisValuesX) {
                float x = localXToAbs(axisValue);
                // Same pixel alignment as the axes: rounded position plus half the line width.
                float roundX = (float) Math.round(x) + gridConfig.widthXPx / 2.f;
                int color = gridConfig.colorX;
                if (adapter.isValueHighlightedX(axisValue, zoom)) {
                    color = gridConfig.highlightedColorX;
                }

                String tag = adapter.gridTagForValueX(axisValue, zoom);
                // A non-null tag, even an empty one, gives the tagged colour and overrides the
                // highlight colour; the tag text pass draws only non-empty tags.
                if (tag != null) {
                    color = gridConfig.taggedLineColorX;
                }
                drawAbsLineInContext(canvas,
                        gridConfig.widthXPx,
                        color,
                        roundX,
                        gridConfig.marginBottomPx,
                        roundX,
                        getMeasuredHeight() - gridConfig.marginTopPx,
                        gridConfig.dashesX, alpha);
            }
        }

        // Same crossfade rule as the y labels, so lines and labels fade together.
        if (viewportAnimationProgress >= .99 || viewportAnimationProgress <= .01) {
            // There are no any animations
            List<Float> axisValues = yAxisValuesForViewport(viewportConfig.viewport);
            drawHorizontalLines(canvas, axisValues, zoom, alpha);
        } else {
            // There are erase/add animations
            List<Float> axisValuesStart = yAxisValuesForViewport(viewportAnimationStartViewport);
            List<Float> axisValuesEnd = yAxisValuesForViewport(viewportAnimationEndViewport);

            drawHorizontalLines(canvas, axisValuesStart, zoom, (1 - viewportAnimationProgress) * alpha);
            drawHorizontalLines(canvas, axisValuesEnd, zoom, viewportAnimationProgress * alpha);
        }

        canvas.restore();
    }

    /**
     * Picks the y step from the passed viewport's height: the adapter's step, or any larger step
     * from VALID_STEPS from index 1 on whose line count is strictly closer to 7. Height 60 with
     * adapter step 1: 60 lines, then 5 gives 12, and 10 gives 6, which wins. The values listed,
     * however, always span viewportConfig.viewport.
     */
    private List<Float> yAxisValuesForViewport(RectF viewport) {
        float viewportHeight = viewport.height();
        float step = adapter.yStepSize();
        int numberOfLines = Math.round(viewportHeight / step);

        // here we check, whether we can do a better choice, which will satisfy logic.
        for (int i = 1; i < VALID_STEPS.length; i++) {
            if (VALID_STEPS[i] < step - 0.0001) {
                continue;
            }
            int n = Math.round(viewportHeight / VALID_STEPS[i]);
            if (Math.abs(n - DESIRED_NUMBER_OF_HORIZONTAL_LINES) <
                    Math.abs(numberOfLines - DESIRED_NUMBER_OF_HORIZONTAL_LINES)) {
                numberOfLines = n;
                step = VALID_STEPS[i];
            }
        }
        List<Float> axisValues = new ArrayList<>();
        // Starts at the top rounded to a multiple of the step: top 23 with step 10 gives 20;
        // because % keeps the sign, top -23 gives -20.
        float y = viewportConfig.viewport.top - (viewportConfig.viewport.top % step);
        while (y <= viewportConfig.viewport.bottom) {
            axisValues.add(y);
            y += step;
        }

        return axisValues;
    }

    /**
     * Draws one full-width line per value; lines above the top margin are skipped here, while
     * lines below the grid are removed by the caller's clip.
     */
    private void drawHorizontalLines(Canvas canvas, List<Float> axisValuesY, int zoom, float alpha) {
        for (float axisValue : axisValuesY) {
            float y = localYToAbs(axisValue);
            float roundY = (float) Math.round(y) + gridConfig.widthYPx / 2.f;

            if (y < gridConfig.marginTopPx) {
                continue;
            }

            int color = gridConfig.colorY;
            if (adapter.isValueHighlightedY(axisValue, zoom)) {
                color = gridConfig.highlightedColorY;
            }
            drawAbsLineInContext(canvas,
                    gridConfig.widthYPx,
                    color,
                    gridConfig.marginLeftPx,
                    roundY,
                    getMeasuredWidth() - gridConfig.marginRightPx,
                    roundY,
                    gridConfig.dashesY, alpha);
        }
    }

    /**
     * Runs at the start of every draw. It moves the viewport by one frame of inertia, then sets
     * the zoom-level pair and transitionProgress from the viewport's local units per grid pixel.
     */
    private void updateAnimation() {
        if (hasNoData()) {
            return;
        }

        assert adapter != null;

        if (Math.abs(inertialSpeed) >= INERTIAL_SCROLL_MINIMUM_SPEED) {
            PointF anchorPoint = new PointF(viewportConfig.viewport.centerX(),
                    viewportConfig.viewport.centerY());
            Matrix matrix = new Matrix();
            // Each draw travels speed / 60 pixels, converted to local units. A positive fling
            // speed, finger moving right, shifts the viewport left so the content follows the
            // finger.
            matrix.postTranslate(-(inertialSpeed / 60f) * viewportConfig.viewport.width() / (float) gridDrawingRect().width(), 0);
            RectF resultRect = new RectF(viewportConfig.viewport);
            matrix.mapRect(resultRect);

            // Hitting the bounds ends the inertia at once with an animated snap to a valid
            // viewport.
            if (resultRect.left < viewportConfig.bounds.left ||
                    resultRect.right > viewportConfig.bounds.right) {
                setViewPort(validViewportForViewport(resultRect, anchorPoint), true);
                inertialSpeed = 0;
            } else {
                viewportConfig.viewport = resultRect;

                // Damping: speed -= |speed|^1.1 / 60, keeping the sign. 1000 px/s loses about 1995
                // / 60 ≈ 33, leaving about 967; faster flings lose a larger share.
                inertialSpeed = (float) (inertialSpeed - Math.pow(Math.abs(inertialSpeed), INERTIAL_SCROLL_DAMPER_POWER) * (inertialSpeed > 0 ? 1 : -1) / 60.0);

                if (Math.abs(inertialSpeed) < INERTIAL_SCROLL_MINIMUM_SPEED) { // Inertia has faded out
                    setViewPort(validViewportForViewport(resultRect, anchorPoint), true);
                    inertialSpeed = 0;
                } else {
                    // Requesting another frame keeps the inertia running, since each step happens
                    // inside onDraw.
                    invalidate();
                }
            }
        } else {
            inertialSpeed = 0;
        }

        // A density of -1 means beyond the last level, and 0 means at or below the first; both
        // cases pin the pair to one level with no transition.
        int zoomLevel = zoomLevelForDensityX(viewportConfig.viewport.width() / (float) gridDrawingRect().width());

        if (zoomLevel == -1) {
            transitionEndZoomLevel = adapter.numberOfZoomLevelsInGraphView() - 1;
            transitionStartZoomLevel = transitionEndZoomLevel;
            transitionProgress = 0;
        } else if (zoomLevel == 0) {
            transitionEndZoomLevel = 0;
            transitionStartZoomLevel = 0;
            transitionProgress = 0;
        } else {
            transitionStartZoomLevel = zoomLevel - 1;
            transitionEndZoomLevel = zoomLevel;

            // Linear position between the two level densities: densities 1 and 2 with current 1.25
            // give 0.25, snapped to exactly 0 or 1 within .001 of an end.
            float currentDensity = viewportConfig.viewport.width() / (float) gridDrawingRect().width();
            transitionProgress = (currentDensity - adapter.densityXForZoomLevel(transitionStartZoomLevel)) /
                    (adapter.densityXForZoomLevel(transitionEndZoomLevel) - adapter.densityXForZoomLevel(transitionStartZoomLevel));

            if (transitionProgress >= .999) {
                transitionProgress = 1f;
            } else if (transitionProgress <= .001) {
                transitionProgress = 0f;
            }
        }
    }

    /**
     * Inverse of localXToAbs; it uses the current viewport, so a result computed before the
     * viewport changes differs from one computed after.
     */
    private float absXToLocal(float absX) {
        return (absX - axisConfig.zeroOffsetXPx) * viewportConfig.viewport.width() / gridDrawingRect().width() +
                viewportConfig.viewport.left;
    }

    private float absYToLocal(float absY) {
        return ((getMeasuredHeight() - absY - axisConfig.zeroOffsetYPx) * viewportConfig.viewport.height()) / gridDrawingRect().height() +
                viewportConfig.viewport.top;
    }

    /**
     * Linear blend of left, top, width and height: ratio 0 gives the source and 1 the destination.
     */
    private RectF interpolateRectFrom(RectF scrRect,
                                      RectF destRect,
                                      float ratio) {
        return RectUtils.createRect(scrRect.left * (1f - ratio) + destRect.left * ratio,
                scrRect.top * (1f - ratio) + destRect.top * ratio,
                scrRect.width() * (1f - ratio) + destRect.width() * ratio,
                scrRect.height() * (1f - ratio) + destRect.height() * ratio);
    }

    /**
     * Returns a view onto the points from the one just before viewport.left through the one at or
     * after viewport.right. Finding the edges by binary search requires the points to be sorted by
     * x. Example: x 0,10,20,30,40 and viewport 12..28 give 10, 20, 30.
     */
    private List<PointF> filterPoints(List<PointF> points, RectF viewport) {
        if (points == null) {
            return null;
        }

        int left = Collections.binarySearch(points, new PointF(viewport.left, 0), new Comparator<PointF>() {
            @Override
            public int compare(PointF lhs, PointF rhs) {
                return lhs.x < rhs.x ? -1 : (lhs.x > rhs.x ? 1 : 0);
            }
        });
        // Turns a negative search result into the insertion point, the index of the first x past
        // the searched value.
        if (left < 0) {
            left = Math.abs(left) - 1;
        }
        //noinspection UnnecessaryLocalVariable
        int startIndex = left;

        int right = Collections.binarySearch(points, new PointF(viewport.right, 0), new Comparator<PointF>() {
            @Override
            public int compare(PointF lhs, PointF rhs) {
                return lhs.x < rhs.x ? -1 : (lhs.x > rhs.x ? 1 : 0);
            }
        });
        if (right < 0) {
            right = Math.abs(right) - 1;
        }

        // Steps back one point to include the point left of the viewport, unless the range already
        // starts at the first point.
        if (left != 0) {
            left--;
            startIndex = left;
        }
        // The length runs up to and including the right insertion point; when that index is past
        // the list, endIndex is reduced to the list size.
        int len = right - left + 1;
        int endIndex = startIndex + len;
        if (endIndex > points.size()) {
            endIndex--;
        }

        return points.subList(startIndex, endIndex);
    }

    /**
     * Snaps a viewport: width rescaled about the anchor's x to the destination level's density,
     * shifted inside the horizontal bounds, height fitted to the visible data and then shifted or
     * trimmed into the vertical bounds.
     */
    @NonNull
    private RectF validViewportForViewport(RectF viewport,
                                           PointF anchor) {
        if (hasNoData()) {
            return viewport;
        }

        assert adapter != null;
        {
            RectF resultRect = new RectF(viewport);

            PointF originalDensity = new PointF(viewport.width() / (float) gridDrawingRect().width(),
                    viewport.height() / (float) gridDrawingRect().height());
            PointF density = new PointF();
            density.set(originalDensity);

            // The nearer level wins: end when progress is above 0.5, start otherwise; onScaleEnd
            // reports the level chosen by this same rule.
            int destinationZoomLevel;
            if (transitionProgress > .5) {
                destinationZoomLevel = transitionEndZoomLevel;
            } else {
                destinationZoomLevel = transitionStartZoomLevel;
            }

            density.x = adapter.densityXForZoomLevel(destinationZoomLevel);

            // Translate the anchor to the origin, scale x, translate back, so the anchor's x stays
            // put: viewport 0..100, anchor 50 and scale 0.5 give 25..75.
            Matrix anchorTransform = new Matrix();
            anchorTransform.postTranslate(anchor.x, anchor.y);
            Matrix anchorInverseTransform = new Matrix();
            anchorInverseTransform.postTranslate(-anchor.x, -anchor.y);
            Matrix scaleTransform = new Matrix();
            scaleTransform.postScale(density.x / originalDensity.x,
                    1f);

            // Horizontal
            anchorInverseTransform.mapRect(resultRect);
            scaleTransform.mapRect(resultRect);
            anchorTransform.mapRect(resultRect);

            // The left clamp runs first and the right clamp second, so a viewport wider than the
            // bounds ends up flush with the right bound.
            if (resultRect.left < viewportConfig.bounds.left) {
                resultRect.offsetTo(viewportConfig.bounds.left, resultRect.top);
            }

            if (resultRect.right > viewportConfig.bounds.right) {
                resultRect.offsetTo((float) (viewportConfig.bounds.right - resultRect.width()),
                        resultRect.top);
            }

            // Vertical
            int numberOfGraphs = adapter.numberOfGraphsInGraphView();
            float minY = 8.5070587E37f;
            float maxY = 0;
            for (int graphIdx = 0; graphIdx < numberOfGraphs; graphIdx++) {
                // Points are taken at the destination level, so the fitted height matches the data
                // that will be shown after the snap.
                List<PointF> points = adapter.pointsForGraphAtIndex(graphIdx, resultRect.left, resultRect.right, destinationZoomLevel);
                points = filterPoints(points, resultRect);
                for (PointF point : points) {
                    // filterPoints keeps one point beyond each edge; those outside the x range are
                    // excluded from the y extent here.
                    if (point.x >= resultRect.left && point.x <= resultRect.right) {
                        minY = Math.min(minY, point.y);
                        maxY = Math.max(maxY, point.y);
                    }
                }
            }

            if (maxY >= minY) {
                // Adds 30% headroom, with at least ySpan of height, centred on the data: y 60..100
                // gives height 52 and top 54.
                float height = (maxY - minY) * 1.3f;
                // Then we also have to control, that height of viewport will be large enough.
                float minHeight = adapter.ySpan();

                if (height < minHeight) {
                    height = minHeight;
                }

                resultRect = RectUtils.createRect(resultRect.left,
                        (minY + maxY - height) / 2f,
                        resultRect.width(),
                        height);
            }

            // Shifted up into the bounds, then down, and if it is still taller than the bounds,
            // trimmed at the bottom.
            if (resultRect.bottom > viewportConfig.bounds.bottom) {
                resultRect.offsetTo(resultRect.left,
                        viewportConfig.bounds.bottom - resultRect.height());
            }

            if (resultRect.top < viewportConfig.bounds.top) {
                resultRect.offsetTo(resultRect.left, viewportConfig.bounds.top);
            }

            if (resultRect.bottom > viewportConfig.bounds.bottom) {
                resultRect = RectUtils.createRect(resultRect.left,
                        resultRect.top, resultRect.width(), viewportConfig.bounds.bottom - resultRect.top);
            }

            return resultRect;
        }
    }

    /*
     * ---------------------=== GESTURE DETECTOR ===---------------------
     */
    @Override
    public boolean onDown(MotionEvent e) {
        // A touch during inertia stops it and snaps at once, so the new gesture starts from a
        // settled viewport.
        if (Math.abs(inertialSpeed) > INERTIAL_SCROLL_MINIMUM_SPEED) {
            inertialSpeed = 0;
            PointF anchorPoint = new PointF(viewportConfig.viewport.centerX(), viewportConfig.viewport.centerY());
            setViewPort(validViewportForViewport(viewportConfig.viewport, anchorPoint), true);
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    private PointF absPointToLocal(PointF absPoint) {
        return new PointF(absXToLocal(absPoint.x), absYToLocal(absPoint.y));
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    // e1: point A, passed on tap-down
    // e2: point B
    // The start viewport is shifted by the scroll distance converted to local units.
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX and distanceY are the movement since the previous scroll event, positive when
        // the finger moves left or up; they are converted to local units and added to the raw
        // startViewport. Local y grows upward, so the y distance is negated.
        if (lastMotionEvent.getPointerCount() <= 1 && !scaling) {
            panning = true;
            anchorPointPan = new PointF(e2.getX(), e2.getY());
            anchorPointPan = absPointToLocal(anchorPointPan);
            startViewport.offset(viewportConfig.viewport.width() * distanceX / (float) gridDrawingRect().width(),
                    -distanceY * viewportConfig.viewport.height() / (float) gridDrawingRect().height());
            // The offset raw rectangle is the input to the bounce, and bouncedViewportForViewport
            // returns a new rectangle, so startViewport keeps the unbounced drag.
            viewportConfig.viewport = startViewport;
            viewportConfig.viewport = bouncedViewportForViewport(viewportConfig.viewport, BOUNCE_POWER,
                    anchorPointPan);
            invalidate();
            return true;
        }
        panning = false;
        return false;
    }

    /**
     * Runs on ACTION_UP or CANCEL after a pan: animates for 100 ms from the bounced viewport to
     * the validated one anchored at the last finger point.
     */
    private void handlePanEnd() {
        panning = false;

        final RectF animationStartViewport = viewportConfig.viewport;
        final RectF animationFinishViewport = validViewportForViewport(animationStartViewport, anchorPointPan);
        // This animator does not update viewportAnimationProgress, so the y lines and labels do
        // not crossfade during a pan snap.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f).setDuration(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                viewportConfig.viewport = interpolateRectFrom(animationStartViewport,
                        animationFinishViewport,
                        progress);
                invalidate();
            }
        });
        // Sets the exact final rectangle at the end, so interpolation rounding does not remain.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewportConfig.viewport = animationFinishViewport;
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Rubber band while a gesture is in progress: zooming past the first or last level's density,
     * and moving past the bounds, are compressed by the power instead of blocked.
     */
    @NonNull
    private RectF bouncedViewportForViewport(RectF viewport,
                                             float power,
                                             PointF anchor) {
        if (hasNoData()) {
            return viewport;
        }

        assert adapter != null;
        {
            RectF resultRect = new RectF(viewport);

            PointF originalDensity = new PointF(viewport.width() / (float) gridDrawingRect().width(),
                    viewport.height() / (float) gridDrawingRect().height());
            PointF density = new PointF();
            density.set(originalDensity);

            // Level 0's density is treated as the minimum and the last level's as the maximum.
            float maxDensity = adapter.densityXForZoomLevel(adapter.numberOfZoomLevelsInGraphView() - 1);
            float minDensity = adapter.densityXForZoomLevel(0);
            // Power 0.5 gives exponent 0.125: maximum density 2 with requested density 4 becomes 2
            // × 2^0.125 ≈ 2.18.
            if (density.x > maxDensity) {
                density.x = (float) (maxDensity * Math.pow((density.x / maxDensity), (power * power * power)));
            }

            if (density.x < minDensity) {
                density.x = (float) (minDensity / Math.pow((minDensity / density.x), (power * power * power)));
            }

            Matrix anchorTransform = new Matrix();
            anchorTransform.postTranslate(anchor.x, anchor.y);
            Matrix anchorInverseTransform = new Matrix();
            anchorInverseTransform.postTranslate(-anchor.x, -anchor.y);
            Matrix scaleTransform = new Matrix();
            scaleTransform.postScale(density.x / originalDensity.x,
                    1f);

            // Horizontal
            anchorInverseTransform.mapRect(resultRect);
            scaleTransform.mapRect(resultRect);
            anchorTransform.mapRect(resultRect);

            // The overshoot is measured in pixels, reduced by the power and converted back: 100
            // local units past the left bound at 0.5 units per pixel is 200 px, about 14.1 px
            // after the square root, so about 7.07 units outside.
            if (resultRect.left < viewportConfig.bounds.left) {
                resultRect.offsetTo((float) (viewportConfig.bounds.left - Math.pow((viewportConfig.bounds.left - resultRect.left) / originalDensity.x, power) * originalDensity.x),
                        resultRect.top);
            }

            // Vertical overshoots use the y density in the same way; the horizontal scaling above
            // leaves the y density unchanged.
            if (resultRect.top < viewportConfig.bounds.top) {
                resultRect.offsetTo(resultRect.left, (float) (viewportConfig.bounds.top - Math.pow((viewportConfig.bounds.top - resultRect.top) / originalDensity.y, power) * originalDensity.y));
            }

            if (resultRect.right > viewportConfig.bounds.right) {
                resultRect.offsetTo((float) (viewportConfig.bounds.right - resultRect.width() +
                                Math.pow((resultRect.right - viewportConfig.bounds.right) / originalDensity.x, power) * originalDensity.x),
                        resultRect.top);
            }

            if (resultRect.bottom > viewportConfig.bounds.bottom) {
                resultRect.offsetTo(resultRect.left, (float) (viewportConfig.bounds.bottom - resultRect.height() + Math.pow((resultRect.bottom - viewportConfig.bounds.bottom) / originalDensity.y, power) * originalDensity.y));
            }

            return resultRect;
        }
    }

    /**
     * The marker then follows the finger, because each ACTION_MOVE invalidates, and is cleared on
     * up or cancel.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        if (!scaling && !panning) {
            longTapping = true;
            invalidate();
        }
    }

    /**
     * velocityX is in pixels per second; a fast fling leaves the snap to updateAnimation for when
     * the inertia fades or reaches the bounds.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        inertialSpeed = velocityX;
        if (Math.abs(inertialSpeed) < INERTIAL_SCROLL_MINIMUM_START_SPEED) {
            inertialSpeed = 0;
            setViewPort(validViewportForViewport(viewportConfig.viewport, anchorPointPan), true);
        } else {
            invalidate();
        }
        return false;
    }

    private float scaleByFactor(float scale) {
        if (scale > 1f) {
            return scale * SCALE_FACTOR;
        }

        return scale / SCALE_FACTOR;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Pointer coordinates come from lastMotionEvent, so both finger indices must exist in it.
        if (lastMotionEvent.getPointerCount() < 2) {
            return false;
        }

        PointF currentPoint0 = new PointF(lastMotionEvent.getX(0),
                lastMotionEvent.getY(0));
        PointF currentPoint1 = new PointF(lastMotionEvent.getX(1),
                lastMotionEvent.getY(1));

        // The ratio of the fingers' starting to current x gap, raised to 3.5: spreading from 200
        // px to 400 px gives 0.5^3.5 ≈ 0.088, so the viewport becomes much narrower, which zooms
        // in.
        float scale = (Math.abs(startPoint0.x - startPoint1.x) /
                Math.abs(currentPoint0.x - currentPoint1.x));
        scale = (float) Math.pow(scale, PINCH_POWER);

        if (scale < 0) {
            return false;
        }

        // Saved for onScaleEnd, which repeats this computation from the last known finger
        // positions.
        prevPoint0 = currentPoint0;
        prevPoint1 = currentPoint1;

        // Horizontal scaling matrix + scaling
        Matrix scaleTransform = new Matrix();
        // Scales only x and about local x = 0, so the translation below is needed to keep the
        // pinch point under the fingers.
        scaleTransform.postScale(scale, 1f);

        RectF dest = new RectF();
        scaleTransform.mapRect(dest, startViewport);
        viewportConfig.viewport = dest;

        PointF currentMidPoint = midPointForPoints(currentPoint0,
                currentPoint1);
        // Computed with the just-scaled viewport, so the translation moves the starting pinch
        // point back under the current midpoint.
        PointF currentLocalMidPoint = absPointToLocal(currentMidPoint);

        // Scrolling matrix + traverse
        Matrix translationTransform = new Matrix();
        translationTransform.postTranslate(startLocalMidPoint.x - currentLocalMidPoint.x,
                startLocalMidPoint.y - currentLocalMidPoint.y);
        translationTransform.mapRect(viewportConfig.viewport);

        // Recomputed after the translation, so the bounce is anchored at the local point now under
        // the fingers.
        currentLocalMidPoint = absPointToLocal(currentMidPoint);
        viewportConfig.viewport = bouncedViewportForViewport(viewportConfig.viewport, BOUNCE_POWER,
                currentLocalMidPoint);

        invalidate();

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // A refused begin gets no onScaleEnd, so scaling is set only once the begin is accepted.
        if (lastMotionEvent.getPointerCount() < 2) {
            return false;
        }
        scaling = true;

        startViewport = new RectF(viewportConfig.viewport);
        startPoint0 = new PointF(
                lastMotionEvent.getX(0),
                lastMotionEvent.getY(0));
        startPoint1 = new PointF(
                lastMotionEvent.getX(1),
                lastMotionEvent.getY(1));
        PointF startMidPoint = midPointForPoints(startPoint0, startPoint1);
        startLocalMidPoint = absPointToLocal(startMidPoint);

        return true;
    }

    /**
     * Ends a pinch: pins the resulting viewport's right edge to where it was when the pinch began,
     * animates to its validated form, and tells the adapter the chosen zoom level.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scaling = false;
        PointF currentPoint0;
        PointF currentPoint1;
        currentPoint0 = prevPoint0;
        currentPoint1 = prevPoint1;

        // Without any onScale update there are no end points to compute from, so the data is
        // reloaded instead.
        if (startPoint0 == null
                || startPoint1 == null
                || currentPoint0 == null
                || currentPoint1 == null) {
            reloadData();
            return;
        }

        float scale = (Math.abs(startPoint0.x - startPoint1.x) /
                Math.abs(currentPoint0.x - currentPoint1.x));
        scale = (float) Math.pow(scale, PINCH_POWER);

        if (scale < 0) {
            return;
        }

        // Horizontal scaling matrix + scaling
        Matrix scaleTransform = new Matrix();
        scaleTransform.postScale(scale, 1f);

        RectF animationStartViewport = new RectF(viewportConfig.viewport);
        scaleTransform.mapRect(viewportConfig.viewport, animationStartViewport);

        PointF currentMidPoint = midPointForPoints(currentPoint0,
                currentPoint1);
        PointF currentLocalMidPoint = absPointToLocal(currentMidPoint);

        // Scrolling matrix + traverse
        Matrix translationTransform = new Matrix();
        translationTransform.postTranslate(startLocalMidPoint.x - currentLocalMidPoint.x,
                startLocalMidPoint.y - currentLocalMidPoint.y);
        translationTransform.mapRect(viewportConfig.viewport);

        RectF targetViewport = new RectF(viewportConfig.viewport);
        // The right edge is pinned to the right edge at pinch start, so zooming keeps the latest
        // data in view.
        targetViewport.offsetTo(startViewport.right - targetViewport.width(),
                targetViewport.top);
        // Restored so the snap animation starts from the viewport the user currently sees.
        viewportConfig.viewport = new RectF(animationStartViewport); // Return to previous position!
        setViewPort(validViewportForViewport(targetViewport, new PointF(targetViewport.right, targetViewport.centerY())), true);

        // The zoom level reported follows the same nearer-level rule as validViewportForViewport,
        // using the transition state from the last draw.
        int zoomLevel = transitionProgress > 0.5f ? transitionEndZoomLevel : transitionStartZoomLevel;
        if (adapter != null) {
            adapter.onZoomLevelChanged(zoomLevel);
        }
    }

    public void setOnLongTapListener(OnLongTapListener onLongTapListener) {
        this.onLongTapListener = onLongTapListener;
    }

    /**
     * Without animation the viewport is replaced at once; otherwise it is interpolated for 100 ms
     * while viewportAnimationProgress tells the grid and y labels to crossfade.
     */
    private void setViewPort(RectF viewPort, boolean animated) {
        if (!animated) {
            viewportConfig.viewport = viewPort;
            invalidate();
            return;
        }

        viewportAnimationProgress = 0;
        // The start rectangle is taken from whatever viewport is current, including a partly
        // finished interpolation.
        viewportAnimationStartViewport = viewportConfig.viewport;
        viewportAnimationEndViewport = viewPort;
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.setDuration(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                viewportAnimationProgress = progress;
                viewportConfig.viewport = interpolateRectFrom(viewportAnimationStartViewport,
                        viewportAnimationEndViewport,
                        progress);
                invalidate();
            }
        });
        // At the end the progress is set to exactly 1 and the exact target is set, which ends the
        // crossfade.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewportAnimationProgress = 1f;
                viewportConfig.viewport = viewportAnimationEndViewport;
                invalidate();
            }
        });
        animator.start();
    }
}
