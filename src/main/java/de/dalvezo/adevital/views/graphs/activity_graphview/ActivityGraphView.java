/*
 * Draws a 24-hour bar chart of activity: a clipped grid, axes, hour and "k" labels, then one
 * rounded bar per data item. addGraphData runs on the UI thread, keeps graphData sorted by hour,
 * rescales the Y axis from the largest end value and rebuilds the pixel rectangles in points; size
 * changes rebuild them too. Every drawing and hit-testing step relies on points.get(i) being the
 * bar for graphData.get(i). Touches feed a gesture detector. After a long press, each redraw finds
 * the bar at or left of the finger, draws a red marker there and tells the listener when the
 * selection changes.
 */
package de.dalvezo.adevital.views.graphs.activity_graphview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.views.graphs.AxisConfig;
import de.dalvezo.adevital.views.graphs.GridConfig;
import de.dalvezo.adevital.views.graphs.ILongTapListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActivityGraphView extends View implements GestureDetector.OnGestureListener {
    /**
     * Sorted by hour after every add. Index i pairs with points.get(i), so both lists must always
     * change together.
     */
    private List<IActivityGraphData> graphData;
    /**
     * Bar rectangles in view pixels. They must stay ascending by left edge, or the binary search
     * in drawLongTapRect picks the wrong bar.
     */
    private List<RectF> points;
    /**
     * The step and maximum set the horizontal grid: max / step gives the cell count, always 6 for
     * the pairs chosen in updateYAxisValues. The defaults 1 and 6 apply before any data arrives.
     */
    private int yAxisStep = 1;
    private int maxYAxisValue = 6;
    private GridConfig gridConfig;
    private AxisConfig axisConfig;
    /**
     * Orders by left edge only, so two bars in the same hour compare equal.
     */
    private Comparator<RectF> pointsComparator = new Comparator<RectF>() {
        @Override
        public int compare(final RectF lhs, final RectF rhs) {
            if (lhs.left < rhs.left)
                return -1;
            else if (lhs.left > rhs.left)
                return 1;
            return 0;
        }
    };
    private GestureDetectorCompat gestureDetectorCompat;
    /**
     * Set by onLongPress and cleared on ACTION_UP or ACTION_CANCEL. While set, every redraw updates
     * the selection.
     */
    private boolean longTapping;
    /**
     * Copy of the latest touch event, read by drawLongTapRect during onDraw. A copy is needed
     * because the event passed to onTouchEvent may be reused once dispatch ends.
     */
    private MotionEvent lastEvent;
    private ILongTapListener<IActivityGraphData> longTapListener;
    /**
     * Compared by reference, so the listener fires once per change of bar rather than on every
     * redraw.
     */
    private IActivityGraphData lastSelectedData;

    public ActivityGraphView(final Context context) {
        super(context);
        init();
    }

    public ActivityGraphView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActivityGraphView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public ActivityGraphView(final Context context, final AttributeSet attrs, final int defStyleAttr,
                             final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setLongTapListener(final ILongTapListener longTapListener) {
        this.longTapListener = longTapListener;
    }

    private void init() {
        gestureDetectorCompat = new GestureDetectorCompat(getContext(), this);

        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A clickable view's super.onTouchEvent returns true on ACTION_DOWN, so the view keeps
        // receiving the move and up events the long-press tracking needs.
        setClickable(true);

        gridConfig = new GridConfig();
        gridConfig.colorX = Color.BLACK;
        gridConfig.colorY = Color.BLACK;
        gridConfig.dashesY = new float[]{Utils.dpToPx(getContext(), 1.5f), Utils.dpToPx(getContext(), 2f)};
        gridConfig.gridMarginBottom = Utils.dpToPx(getContext(), 16f);
        gridConfig.gridMarginLeft = Utils.dpToPx(getContext(), 16f);
        gridConfig.gridMarginTop = Utils.dpToPx(getContext(), 16f);
        gridConfig.colorX = Color.argb(51, 0, 0, 0);
        gridConfig.colorY = Color.argb(26, 0, 0, 0);
        gridConfig.widthX = Utils.dpToPx(getContext(), 0.5f);
        gridConfig.widthY = Utils.dpToPx(getContext(), 1f);

        axisConfig = new AxisConfig();
        axisConfig.color = Color.rgb(153, 153, 153);
        axisConfig.marginLeft = Utils.dpToPx(getContext(), 16f);
        axisConfig.marginBottom = Utils.dpToPx(getContext(), 16f);
        axisConfig.marginTop = Utils.dpToPx(getContext(), 16f);
        axisConfig.width = Utils.dpToPx(getContext(), 0.5f);

        Typeface proximaLight = Typeface.createFromAsset(getContext().getAssets(), "fonts/proxima_nova_light.otf");
        TextPaint xAtt = new TextPaint();
        xAtt.setTypeface(proximaLight);
        xAtt.setAlpha(128);
        xAtt.setAntiAlias(true);
        xAtt.setTextSize(Utils.spToPx(getContext(), 12));
        axisConfig.xAttributes = xAtt;

        // Copies the typeface, alpha and anti-aliasing of the X label paint, then shrinks the text
        // for Y labels.
        TextPaint yAtt = new TextPaint(xAtt);
        yAtt.setTextSize(Utils.spToPx(getContext(), 8));
        axisConfig.yAttributes = yAtt;
        axisConfig.textPaddingY = Utils.dpToPx(getContext(), 5f);
        axisConfig.textPaddingX = Utils.dpToPx(getContext(), 4f);

        graphData = new ArrayList<>();
        points = new ArrayList<>();
    }

    /**
     * Grid first so the axes and bars paint over it; the long-tap marker comes last so it sits on
     * top.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        drawAxis(canvas);
        drawAxisLabels(canvas);
        drawGraph(canvas);
        drawLongTapRect(canvas);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Returns the previous copy to the event pool before replacing it.
        if (lastEvent != null) {
            lastEvent.recycle();
        }
        lastEvent = MotionEvent.obtain(event);
        gestureDetectorCompat.onTouchEvent(event);
        // UP and CANCEL end the long tap and redraw to remove the marker. MOVE redraws so the
        // marker follows the finger.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                longTapping = false;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                invalidate();
                break;
        }

        return super.onTouchEvent(event);
    }

    private void drawLongTapRect(final Canvas canvas) {
        // Nothing to select while the graph holds no data
        if (longTapping && !points.isEmpty()) {
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            RectF tapRect = new RectF();
            tapRect.set(lastEvent.getX(), gridConfig.gridMarginTop, lastEvent.getX() + Utils.dpToPx(getContext(), 2f),
                    getMeasuredHeight() - gridConfig.gridMarginBottom);
            // Only tapRect.left, the finger's x, matters to the comparator. An exact hit means a
            // bar starts exactly at the finger.
            int i = Collections.binarySearch(points, tapRect, pointsComparator);

            RectF selectedRect;
            IActivityGraphData selectedData;
            // Negative result encodes the insertion point
            if (i < 0) {
                // A miss returns -(insertion point) - 1. For example, -3 becomes 1, the last bar
                // starting left of the finger, or bar 0 when none does.
                i = Math.max(Math.abs(i) - 2, 0);
            }
            // If the finger is right of every bar, the insertion point equals the list size and
            // the last bar is chosen. A finger in a gap selects the bar to its left.
            selectedRect = points.get(i);
            selectedData = graphData.get(i);

            RectF re = new RectF(selectedRect);
            // The marker is a 2dp-wide strip centred on the chosen bar and spanning the grid
            // height. For example, a bar with left 100 and width 20 gives a strip centred on x =
            // 110.
            re.set(re.left + re.width() / 2 - Utils.dpToPx(getContext(), 1f),
                    gridConfig.gridMarginTop,
                    re.left + re.width() / 2 + Utils.dpToPx(getContext(), 1f),
                    getMeasuredHeight() - gridConfig.gridMarginBottom);

            if (lastSelectedData != selectedData && longTapListener != null) {
                longTapListener.onLongTap(selectedData);
            }
            lastSelectedData = selectedData;
            canvas.drawRect(re, paint);
        }
    }

    /**
     * Posting runs the list changes on the UI thread, so they never overlap with onDraw reading
     * the lists. Each call re-sorts all data and rebuilds every rectangle.
     */
    public void addGraphData(final IActivityGraphData data) {
        post(new Runnable() {
            @Override
            public void run() {
                graphData.add(data);
                // Collections.sort is stable, so bars sharing an hour keep their insertion order.
                Collections.sort(graphData, new Comparator<IActivityGraphData>() {
                    @Override
                    public int compare(final IActivityGraphData lhs, final IActivityGraphData rhs) {
                        if (lhs.getHour() < rhs.getHour())
                            return -1;
                        else if (lhs.getHour() > rhs.getHour())
                            return 1;
                        return 0;
                    }
                });
                // Must run before updatePoints, because bar heights come from graphDensityY, which
                // depends on maxYAxisValue.
                updateYAxisValues();
                updatePoints();
                // Keeps points ascending by left edge for the binary search.
                Collections.sort(points, pointsComparator);
                invalidate();
            }
        });
    }

    /**
     * Picks the scale from the largest end value. Above 10 gives step 3 and max 18, above 5 gives
     * step 2 and max 12, otherwise step 1 and max 6. For example, a peak of 7.5 gives step 2, max
     * 12 and labels 10k to 2k. graphData is never empty here, since this runs only right after an
     * add, so Collections.max does not throw.
     */
    private void updateYAxisValues() {
        IActivityGraphData maxDataBucketSize = Collections.max(graphData, new Comparator<IActivityGraphData>() {
            @Override
            public int compare(final IActivityGraphData lhs, final IActivityGraphData rhs) {
                if (lhs.getEnd() < rhs.getEnd())
                    return -1;
                else if (lhs.getEnd() > rhs.getEnd())
                    return 1;
                return 0;
            }
        });
        float yAxisValue = maxDataBucketSize.getEnd();
        if (yAxisValue > 10) {
            yAxisStep = 3;
            maxYAxisValue = 18;
        } else if (yAxisValue > 5) {
            yAxisStep = 2;
            maxYAxisValue = 12;
        } else {
            yAxisStep = 1;
            maxYAxisValue = 6;
        }
    }

    /**
     * Runs on the calling thread, unlike addGraphData. The Y scale keeps its last values until the
     * next add.
     */
    public void clear() {
        graphData.clear();
        points.clear();
        invalidate();
    }

    /**
     * Bar positions depend on the measured size, so they are recomputed whenever it changes.
     */
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePoints();
    }

    /**
     * Each bar fills its hour column, inset by 1dp on both sides. Its top comes from getEnd and
     * its bottom from getStart, measured up from the grid bottom. Example: a 316px height, 16px
     * bottom margin and max 6 give 50px per unit, so start 1 and end 3 span y 150 to 250. Output
     * follows graphData order; since left grows with hour, the rectangles are already ascending by
     * left.
     */
    private void updatePoints() {
        points.clear();
        for (IActivityGraphData activityGraphData : graphData) {
            float strokeWidth = Utils.dpToPx(getContext(), 1f);
            float startX = gridConfig.gridMarginLeft + activityGraphData.getHour() * hourCellWidth() + strokeWidth;
            float endX = gridConfig.gridMarginLeft + hourCellWidth() + (activityGraphData.getHour() * hourCellWidth()) - (strokeWidth);
            RectF rect = new RectF(startX,
                    getMeasuredHeight() - gridConfig.gridMarginBottom - activityGraphData.getEnd() * graphDensityY(),
                    endX,
                    getMeasuredHeight() - gridConfig.gridMarginBottom - activityGraphData.getStart() * graphDensityY());
            points.add(rect);
        }
    }

    /**
     * Relies on points matching graphData index for index.
     */
    private void drawGraph(Canvas canvas) {
        float radius = Utils.dpToPx(getContext(), 1f);
        for (int i = 0; i < graphData.size(); i++) {
            IActivityGraphData activityGraphData = graphData.get(i);
            RectF point = points.get(i);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(activityGraphData.getColor());

            canvas.drawRoundRect(point, radius, radius, paint);
        }
    }

    /**
     * The plot width left of the margin is split into 24 equal hour columns.
     */
    private float hourCellWidth() {
        return (getMeasuredWidth() - gridConfig.gridMarginLeft) / 24f;
    }

    /**
     * Pixels per Y unit. The height excludes only the bottom margin, so 0 sits at the grid bottom
     * and maxYAxisValue at the view's top edge.
     */
    private float graphDensityY() {
        return (getMeasuredHeight() - gridConfig.gridMarginBottom) / (float) maxYAxisValue;
    }

    private float cellHeight() {
        return (getMeasuredHeight() - gridConfig.gridMarginBottom) / numOfCells();
    }

    /**
     * Float division. With the pairs set in updateYAxisValues, the result is exactly 6.
     */
    private float numOfCells() {
        return (float) maxYAxisValue / (float) yAxisStep;
    }

    /**
     * X labels 0, 6, 12 and 18 are centred under the quarter lines, and 24 is not drawn. Y labels
     * run from the top: the line at cell i / step reads max - i, so step 2 and max 12 give 10k at
     * the first line down to 2k. The 0 and max lines stay unlabelled.
     */
    private void drawAxisLabels(Canvas canvas) {
        float cellHeight = cellHeight();
        float cellWidth = (getMeasuredWidth() - gridConfig.gridMarginLeft) / 4f;

        float y;
        float x;
        Rect bounds = new Rect();
        for (int i = 0; i < 24; i += 6) {
            String text = String.valueOf(i);
            axisConfig.xAttributes.getTextBounds(text, 0, text.length(), bounds);
            // Integer division maps 0, 6, 12 and 18 to quarter indexes 0 to 3.
            x = gridConfig.gridMarginLeft + (i / 6) * (cellWidth) - bounds.width() / 2f;
            // The baseline sits below the grid bottom by the padding plus the text height, so the
            // label's top clears the axis.
            y = getMeasuredHeight() - gridConfig.gridMarginBottom +
                    axisConfig.textPaddingY + bounds.height();
            canvas.drawText(text, x, y, axisConfig.xAttributes);
        }

        for (int i = yAxisStep; i < this.maxYAxisValue; i += yAxisStep) {
            String text = String.valueOf((this.maxYAxisValue - i)) + "k";
            axisConfig.yAttributes.getTextBounds(text, 0, text.length(), bounds);
            x = axisConfig.marginLeft - axisConfig.textPaddingX - bounds.width();
            y = (float) i / (float) yAxisStep * cellHeight + bounds.height() / 2f;
            canvas.drawText(text, x, y, axisConfig.yAttributes);
        }
    }

    /**
     * The axis and grid margins are separate fields but all set to 16dp in init, so the axes line
     * up with the grid's left and bottom edges.
     */
    private void drawAxis(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(axisConfig.color);
        paint.setStrokeWidth(axisConfig.width);
        canvas.drawLine(axisConfig.marginLeft,
                getMeasuredHeight() - axisConfig.marginBottom,
                getMeasuredWidth(),
                getMeasuredHeight() - axisConfig.marginBottom,
                paint);

        canvas.drawLine(axisConfig.marginLeft,
                axisConfig.marginTop,
                axisConfig.marginLeft,
                getMeasuredHeight() - axisConfig.marginBottom,
                paint);
    }

    /**
     * Clipping to the plot area keeps grid lines out of the margins. save and restore undo the
     * clip before the axes and labels are drawn.
     */
    private void drawGrid(Canvas canvas) {
        canvas.save();
        RectF clipRect = new RectF();
        clipRect.set(gridConfig.gridMarginLeft,
                gridConfig.gridMarginTop,
                getMeasuredWidth(),
                getMeasuredHeight() - gridConfig.gridMarginBottom);
        canvas.clipRect(clipRect);

        Paint paintX = new Paint();
        paintX.setColor(gridConfig.colorX);
        paintX.setStrokeWidth(gridConfig.widthX);

        Paint paintY = new Paint();
        paintY.setColor(gridConfig.colorY);
        paintY.setStrokeWidth(gridConfig.widthY);
        paintY.setPathEffect(new DashPathEffect(gridConfig.dashesY, 0));

        float cellHeight = cellHeight();
        float cellWidth = (getMeasuredWidth() - gridConfig.gridMarginLeft) / 4f;

        // Draws only the inner cell boundaries, so 6 cells give 5 lines.
        for (int i = 1; i < numOfCells(); i++) {
            canvas.drawLine(gridConfig.gridMarginLeft, cellHeight * i, getMeasuredWidth(), cellHeight * i, paintX);
        }

        // Dashed vertical lines at the 6, 12 and 18 hour quarters.
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(gridConfig.gridMarginLeft + i * cellWidth,
                    0,
                    gridConfig.gridMarginLeft + i * cellWidth,
                    getMeasuredHeight() - gridConfig.gridMarginLeft,
                    paintY);
        }
        canvas.restore();
    }

    /**
     * onTouchEvent ignores these return values and always defers to super, so only onLongPress has
     * an effect.
     */
    @Override
    public boolean onDown(final MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(final MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        return false;
    }

    /**
     * Only sets the flag. The bar itself is found in drawLongTapRect during the redraw requested
     * here, using lastEvent.
     */
    @Override
    public void onLongPress(final MotionEvent e) {
        longTapping = true;
        invalidate();
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        return false;
    }
}
