/*
 * Custom view that draws a 24-hour bar chart of heart-rate ranges over a grid, with labelled axes
 * and an optional shaded normality band. addGraphData re-sorts the data by hour, recomputes the y
 * range and rebuilds the cached bar rectangles in points. onDraw then paints grid, axes, labels,
 * zone, bars and highlight in that order, so later layers cover earlier ones. points and graphData
 * are parallel lists that share indices. A long press starts a red highlight that follows the
 * finger until release, snaps to a bar and tells the listener when the chosen bar changes.
 */
package de.dalvezo.adevital.views.graphs.heartrate_graphview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import de.dalvezo.adevital.db.NormalityZone;
import de.dalvezo.adevital.views.graphs.AxisConfig;
import de.dalvezo.adevital.views.graphs.GridConfig;
import de.dalvezo.adevital.views.graphs.ILongTapListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static de.dalvezo.adevital.Utils.dpToPx;
import static de.dalvezo.adevital.Utils.spToPx;

/**
 * Touches reach both the GestureDetector, which only reacts to long presses, and the base View;
 * setClickable in init makes the base View keep receiving the whole gesture, including the MOVE
 * and UP events.
 */
public class HeartRateGraphView extends View implements GestureDetector.OnGestureListener {
    private GridConfig gridConfig;
    private AxisConfig axisConfig;
    private List<IHeartRateGraphData> graphData;
    private GestureDetectorCompat gestureDetectorCompat;
    private boolean longTapping;
    /**
     * Private copy of the latest touch event; drawLongTapRect reads its X to find which bar sits
     * under the finger.
     */
    private MotionEvent lastEvent;

    /**
     * The y range in data units; updateYAxisValues sets it, and it drives bar placement, grid rows
     * and labels.
     */
    private int yAxisStep = 1;
    private int maxYAxisValue = 220;
    private int minYAxisValue = 0;
    /**
     * Screen rectangles of the bars, index-aligned with graphData; rebuilt whenever the size or
     * the y range changes.
     */
    private List<RectF> points;
    private ILongTapListener<IHeartRateGraphData> longTapListener;
    /**
     * Last bar reported to the listener, so a bar is reported once per change rather than on every
     * redraw.
     */
    private IHeartRateGraphData lastSelectedData;

    /**
     * Orders rectangles by left edge only; binary search in drawLongTapRect depends on this
     * ordering.
     */
    private Comparator<RectF> pointsComparator = new Comparator<RectF>() {
        @Override
        public int compare(RectF lhs, RectF rhs) {
            if (lhs.left < rhs.left) {
                return -1;
            } else if (lhs.left > rhs.left) {
                return 1;
            }
            return 0;
        }
    };
    @Nullable
    private NormalityZone normalityZone;

    public HeartRateGraphView(Context context) {
        super(context);
        init();
    }

    public HeartRateGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeartRateGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public HeartRateGraphView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    public void setLongTapListener(ILongTapListener longTapListener) {
        this.longTapListener = longTapListener;
    }

    private void init() {
        gestureDetectorCompat = new GestureDetectorCompat(getContext(), this);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setClickable(true);
        gridConfig = new GridConfig();
        gridConfig.colorX = Color.BLACK;
        gridConfig.colorY = Color.BLACK;
        gridConfig.dashesY = new float[]{dpToPx(getContext(), 1.5f), dpToPx(getContext(), 2)};
        gridConfig.gridMarginBottom = dpToPx(getContext(), 16);
        gridConfig.gridMarginLeft = dpToPx(getContext(), 16);
        gridConfig.gridMarginTop = dpToPx(getContext(), 16);

        gridConfig.colorX = Color.argb(51, 0, 0, 0);
        gridConfig.colorY = Color.argb(26, 0, 0, 0);
        gridConfig.widthX = dpToPx(getContext(), 0.5f);
        gridConfig.widthY = dpToPx(getContext(), 1);

        axisConfig = new AxisConfig();
        axisConfig.color = Color.rgb(153, 153, 153);
        axisConfig.marginLeft = dpToPx(getContext(), 16);
        axisConfig.marginBottom = dpToPx(getContext(), 16);
        axisConfig.marginTop = dpToPx(getContext(), 16);
        axisConfig.width = dpToPx(getContext(), 0.5f);

        Typeface tex = Typeface.createFromAsset(getContext().getAssets(), "fonts/proxima_nova_light.otf");
        TextPaint xAttrs = new TextPaint();
        xAttrs.setTypeface(tex);
        // Half opacity: 256 * 0.5 gives an alpha of 128.
        xAttrs.setAlpha((int) (256 * 0.5));
        xAttrs.setAntiAlias(true);
        xAttrs.setTextSize(spToPx(getContext(), 12));
        axisConfig.xAttributes = xAttrs;

        // The y labels copy the x paint (font, alpha, antialiasing) and only shrink the text size.
        TextPaint yAttrs = new TextPaint(xAttrs);
        yAttrs.setTextSize(spToPx(getContext(), 8));

        axisConfig.yAttributes = yAttrs;
        axisConfig.textPaddingY = dpToPx(getContext(), 5);
        axisConfig.textPaddingX = dpToPx(getContext(), 4);
        graphData = new ArrayList<>();
        points = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        drawAxis(canvas);
        drawAxisLabels(canvas);
        drawNormalityZone(canvas);
        drawGraph(canvas);
        drawLongTapRect(canvas);
    }

    /**
     * The zone is drawn at once, but it changes the y range only at the next addGraphData, so set
     * it before adding data if it should shape the axis.
     */
    public void setNormalityZone(@Nullable NormalityZone normalityZone) {
        this.normalityZone = normalityZone;
    }

    private void drawNormalityZone(Canvas canvas) {
        if (normalityZone != null) {
            Paint zonePaint = new Paint();
            zonePaint.setColor(Color.parseColor("#D587E8"));
            zonePaint.setAlpha(51);

            // Screen y grows downward, so the minimum normal value gives the larger y; that value
            // is passed as the rectangle's bottom edge, and the maximum as its top.
            float top = getMeasuredHeight() - gridConfig.gridMarginBottom - (normalityZone.minNormalValue - minYAxisValue) * graphDensityY();
            float bottom = getMeasuredHeight() - gridConfig.gridMarginBottom - (normalityZone.maxNormalValue - minYAxisValue) * graphDensityY();

            RectF zoneRect = new RectF(gridConfig.gridMarginLeft, bottom, getMeasuredWidth(), top);
            canvas.drawRect(zoneRect, zonePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lastEvent != null) {
            // Releases the previous copy before replacing it.
            lastEvent.recycle();
        }
        // Copied because the framework may reuse the event passed in after this call returns,
        // while drawLongTapRect reads it later during onDraw.
        lastEvent = MotionEvent.obtain(event);
        gestureDetectorCompat.onTouchEvent(event);
        switch (event.getAction()){
            case MotionEvent.ACTION_MOVE:
                // Redraws on each move so the highlight tracks the finger during a long press.
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ends the highlight when the finger lifts or the gesture is cancelled.
                longTapping = false;
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    private void drawLongTapRect(Canvas canvas) {
        if (longTapping && !points.isEmpty()) {
            Paint longTapPaint = new Paint();
            longTapPaint.setColor(Color.RED);

            RectF longTapRect = new RectF();
            // Only the left edge, the touch X, matters for the search, since the comparator looks
            // at nothing else.
            longTapRect.set(lastEvent.getX(), gridConfig.gridMarginTop, lastEvent.getX() + dpToPx(getContext(), 2), getMeasuredHeight() - gridConfig.gridMarginBottom);
            int closestIndex = Collections.binarySearch(points, longTapRect, pointsComparator);

            if (closestIndex < 0) {
                // no exact match: use the bar just left of the insertion point
                closestIndex = Math.abs(closestIndex);
                closestIndex = Math.max(0, closestIndex - 2);
            }

            RectF closest = points.get(closestIndex);
            // Reading graphData at the same index works because points was sorted by left edge,
            // and left edge grows with hour, the same key graphData is sorted on.
            IHeartRateGraphData closestData = graphData.get(closestIndex);
            RectF closestHighlightRect = new RectF(closest);
            // A 2dp-wide bar, centred on the chosen bar, spanning the full grid height.
            closestHighlightRect.set(closestHighlightRect.left + closestHighlightRect.width() / 2 - dpToPx(getContext(), 1), gridConfig.gridMarginTop, closestHighlightRect.left + closestHighlightRect.width() / 2 + dpToPx(getContext(), 1), getMeasuredHeight() - gridConfig.gridMarginBottom);
            if (lastSelectedData != closestData && longTapListener != null) {
                longTapListener.onLongTap(closestData);
            }

            lastSelectedData = closestData;
            canvas.drawRect(closestHighlightRect, longTapPaint);
        }
    }

    public void addGraphData(final IHeartRateGraphData graphData) {
        // Posted to the view's message queue, so the list changes and redraw happen on the UI
        // thread, in the order calls were made.
        post(new Runnable() {
            @Override
            public void run() {
                HeartRateGraphView.this.graphData.add(graphData);
                Collections.sort(HeartRateGraphView.this.graphData, new Comparator<IHeartRateGraphData>() {
                    @Override
                    public int compare(IHeartRateGraphData lhs, IHeartRateGraphData rhs) {
                        return lhs.getHour() < rhs.getHour() ? -1 : (lhs.getHour() > rhs.getHour() ? 1 : 0);
                    }
                });
                // The y range must be updated before updatePoints, because bar positions depend on
                // minYAxisValue and graphDensityY.
                updateYAxisValues();
                updatePoints();
                // Keeps points ordered by left edge for the binary search; the sort is stable, so
                // bars with the same hour keep the order they have in graphData.
                Collections.sort(points, pointsComparator);
                invalidate();
            }
        });
    }

    /**
     * Called only after an item has been added, so the list given to Collections.max is never
     * empty.
     */
    private void updateYAxisValues() {
        IHeartRateGraphData max = Collections.max(graphData, new Comparator<IHeartRateGraphData>() {
            @Override
            public int compare(IHeartRateGraphData lhs, IHeartRateGraphData rhs) {
                if (lhs.getEnd() < rhs.getEnd()) {
                    return -1;
                } else if (lhs.getEnd() > rhs.getEnd()) {
                    return 1;
                }
                return 0;
            }
        });
        float maxY = max.getEnd();
        // Picks a range from the highest bar end: 130 gives step 10 and top 150, which becomes 160
        // after the final step is added.
        if (maxY > 150) {
            yAxisStep = 20;
            maxYAxisValue = 220;
        } else if (maxY > 100) {
            yAxisStep = 10;
            maxYAxisValue = 150;
        } else {
            yAxisStep = 10;
            maxYAxisValue = 100;
        }

        if (normalityZone != null) {
            int maxNormal = Math.round(normalityZone.maxNormalValue);
            maxYAxisValue = Math.max(maxYAxisValue, maxNormal);
            // The bottom of the axis is rounded down to a multiple of the step: a zone minValue of
            // 43 gives 43 - 3 = 40.
            minYAxisValue = Math.round(normalityZone.minValue);
            minYAxisValue = minYAxisValue - minYAxisValue % yAxisStep;
        }

        // One extra step of headroom above the chosen top.
        maxYAxisValue = maxYAxisValue + yAxisStep;
    }

    /**
     * The y range from earlier data stays until the next addGraphData.
     */
    public void clear() {
        graphData.clear();
        points.clear();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bar positions depend on the measured size, so they are recomputed whenever it changes.
        updatePoints();
    }

    private void updatePoints() {
        points.clear();
        for (IHeartRateGraphData data : graphData) {
            float barSpace = dpToPx(getContext(), 1);
            // Each bar fills its hour column less 1dp on each side. With a 40px-per-hour column,
            // hour 5 starts 200px past the left margin.
            float left = gridConfig.gridMarginLeft + (data.getHour() * hourCellWidth()) + barSpace;
            float right = gridConfig.gridMarginLeft + hourCellWidth() + (data.getHour() * hourCellWidth()) - barSpace;
            // The top edge comes from getEnd and the bottom edge from getStart, both measured up
            // from the grid's bottom margin.
            RectF rect = new RectF(left, (getMeasuredHeight() - gridConfig.gridMarginBottom - (data.getEnd() - minYAxisValue) * graphDensityY()), right, (getMeasuredHeight() - gridConfig.gridMarginBottom - (data.getStart() - minYAxisValue) * graphDensityY()));
            points.add(rect);
        }
    }

    private void drawGraph(Canvas canvas) {
        float pointRadius = dpToPx(getContext(), 1);
        // Pairs each data item with the rectangle at the same index; the two lists must stay the
        // same size.
        for (int i = 0; i < graphData.size(); i++) {
            IHeartRateGraphData data = graphData.get(i);
            RectF rect = points.get(i);
            Paint pointPaint = new Paint();
            pointPaint.setAntiAlias(true);
            pointPaint.setColor(data.getColor());
            canvas.drawRoundRect(rect, pointRadius, pointRadius, pointPaint);
        }
    }

    private float hourCellWidth() {
        // Splits the area right of the left margin into 24 hour columns: 1000px wide with a 40px
        // margin gives 40px per hour.
        return (getMeasuredWidth() - gridConfig.gridMarginLeft) / 24f;
    }

    private float graphDensityY() {
        // Pixels per data unit: 400px of usable height over a range of 40 to 160 gives about
        // 3.33px per unit.
        return (getMeasuredHeight() - gridConfig.gridMarginBottom) / (float) (maxYAxisValue - minYAxisValue);
    }

    private float cellHeight() {
        return (getMeasuredHeight() - gridConfig.gridMarginBottom) / numOfCells();
    }

    private float numOfCells() {
        // Float division: (160 - 40) / 10 = 12 cells, and any remainder is kept as a partial cell.
        return (maxYAxisValue - minYAxisValue) / (float) yAxisStep;
    }

    private void drawAxisLabels(Canvas canvas) {
        float cellHeight = cellHeight();
        float cellWidth = (getMeasuredWidth() - gridConfig.gridMarginLeft) / 4f;

        Rect bounds = new Rect();
        for (int i = 0; i < 24; i += 6) {
            String xLabel = String.valueOf(i);
            axisConfig.xAttributes.getTextBounds(xLabel, 0, xLabel.length(), bounds);

            // X labels 0, 6, 12 and 18 are placed at quarter widths and centred on their grid line
            // by subtracting half the text width.
            float x = gridConfig.gridMarginLeft + (i / 6) * cellWidth - (bounds.width() / 2f);
            float y = getMeasuredHeight() - gridConfig.gridMarginBottom + axisConfig.textPaddingY + (float) bounds.height();

            canvas.drawText(xLabel, x, y, axisConfig.xAttributes);
        }
        // Labels run from the top of the range downward. With range 40 to 160 and step 10, 150
        // sits at one cell height and 50 at eleven; the two end values get no label.
        for (int i = yAxisStep; i < maxYAxisValue - minYAxisValue; i += yAxisStep) {
            String yLabel = String.valueOf(maxYAxisValue - i);
            axisConfig.yAttributes.getTextBounds(yLabel, 0, yLabel.length(), bounds);

            float x = axisConfig.marginLeft - axisConfig.textPaddingX - bounds.width();
            // The label is centred on its grid row by adding half its text height to the baseline.
            float y = i / yAxisStep * cellHeight + bounds.height() / 2f;
            canvas.drawText(yLabel, x, y, axisConfig.yAttributes);
        }
    }

    private void drawAxis(Canvas canvas) {
        Paint axisPaint = new Paint();
        axisPaint.setColor(axisConfig.color);
        axisPaint.setStrokeWidth(axisConfig.width);
        canvas.drawLine(axisConfig.marginLeft, getMeasuredHeight() - axisConfig.marginBottom, getMeasuredWidth(), getMeasuredHeight() - axisConfig.marginBottom, axisPaint);
        canvas.drawLine(axisConfig.marginLeft, axisConfig.marginTop, axisConfig.marginLeft, getMeasuredHeight() - axisConfig.marginBottom, axisPaint);
    }

    private void drawGrid(Canvas canvas) {
        // Clips to the plot area so no grid line spills into the label margins; restore drops the
        // clip.
        canvas.save();
        RectF clipRect = new RectF();
        clipRect.set(gridConfig.gridMarginLeft, gridConfig.gridMarginTop, getMeasuredWidth(), getMeasuredHeight() - gridConfig.gridMarginBottom);
        canvas.clipRect(clipRect);

        Paint xPaint = new Paint();
        xPaint.setColor(gridConfig.colorX);
        xPaint.setStrokeWidth(gridConfig.widthX);

        Paint yPaint = new Paint();
        yPaint.setColor(gridConfig.colorY);
        yPaint.setStrokeWidth(gridConfig.widthY);
        yPaint.setPathEffect(new DashPathEffect(gridConfig.dashesY, 0));

        float cellHeight = cellHeight();
        float cellWidth = (getMeasuredWidth() - gridConfig.gridMarginLeft) / 4f;
        // Horizontal lines are placed one cell apart from the top edge; with a fractional cell
        // count, the loop stops before the bottom.
        for (int i = 1; i < numOfCells(); i++) {
            canvas.drawLine(gridConfig.gridMarginLeft, cellHeight * i, getMeasuredWidth(), cellHeight * i, xPaint);
        }

        // Three dashed vertical lines mark hours 6, 12 and 18.
        for (int i = 1; i < 4; i++) {
            float startX = gridConfig.gridMarginLeft + i * cellWidth;
            float startY = getMeasuredHeight() - gridConfig.gridMarginLeft;
            canvas.drawLine(startX, 0, startX, startY, yPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Only sets the flag; the highlight and listener call happen in the next onDraw.
        longTapping = true;
        invalidate();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
