/*
 * Draws a sleep bar chart: each segment becomes a bar whose horizontal extent comes from the
 * evaluator's minute offsets and whose top sits on one of three levels by sleep type, over a
 * dashed four-hour grid, axes, labels and level icons. setGraphData gives the list to the
 * evaluator, which sorts it in place, then rebuilds the bars in that order, so graphData and
 * points stay index-aligned; a size change rebuilds them too. A long press turns on a red marker
 * that snaps to the bar under the finger on each redraw and reports newly chosen segments to the
 * listener until the finger lifts.
 */
package de.dalvezo.adevital.views.graphs.sleep_graphview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.views.graphs.AxisConfig;
import de.dalvezo.adevital.views.graphs.GridConfig;
import de.dalvezo.adevital.views.graphs.ILongTapListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SleepGraphView extends View implements GestureDetector.OnGestureListener {
    private GridConfig gridConfig;
    private AxisConfig axisConfig;
    private SleepGraphEvaluator evaluator;
    private List<ISleepGraphData> graphData;
    /**
     * Bar rectangles in view pixels, one per graphData entry at the same index.
     */
    private List<RectF> points;
    private GestureDetectorCompat gestureDetectorCompat;
    private boolean longTapping;
    /**
     * Own copy of the latest touch event; drawLongTapRect reads its X during onDraw.
     */
    private MotionEvent lastEvent;
    private ILongTapListener<ISleepGraphData> longTapListener;
    /**
     * Compared by reference, so the listener fires only when the marked segment changes.
     */
    private ISleepGraphData lastSelectedData;
    private Bitmap awake;
    private Bitmap lightSleep;
    private Bitmap deepSleep;
    /**
     * Orders by right edge; the binary search in drawLongTapRect relies on points ascending by
     * this key in list order.
     */
    private Comparator<RectF> pointsComparator = new Comparator<RectF>() {
        @Override
        public int compare(RectF lhs, RectF rhs) {
            return (lhs.left + lhs.width() < rhs.left + rhs.width() ? -1 : (lhs.left + lhs.width() > rhs.left + rhs.width() ? 1 : 0));
        }
    };

    public SleepGraphView(Context context) {
        super(context);
        init();
    }

    public SleepGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SleepGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SleepGraphView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setLongTapListener(ILongTapListener<ISleepGraphData> listener) {
        this.longTapListener = listener;
    }

    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setClickable(true);
        gestureDetectorCompat = new GestureDetectorCompat(getContext(), this);

        this.evaluator = new SleepGraphEvaluator();
        this.graphData = new ArrayList<>();
        this.points = new ArrayList<>();

        // Binds the evaluator to the same empty list graphData holds, so clear and drawing work
        // before any data arrives.
        evaluator.update(graphData);

        this.gridConfig = new GridConfig();
        this.gridConfig.colorX = Color.BLACK;
        this.gridConfig.colorY = Color.BLACK;
        // Dash pattern for the vertical divider lines: 1.5 dp drawn, then a 2 dp gap.
        this.gridConfig.dashesY = new float[]{Utils.dpToPx(getContext(), 1.5f), Utils.dpToPx(getContext(), 2)};
        this.gridConfig.gridMarginBottom = Utils.dpToPx(getContext(), 16);
        this.gridConfig.gridMarginLeft = Utils.dpToPx(getContext(), 24);
        this.gridConfig.gridMarginTop = Utils.dpToPx(getContext(), 16);

        this.gridConfig.colorX = Color.argb((int) (255 * 0.2f), 0, 0, 0);
        this.gridConfig.colorY = Color.argb(26, 0, 0, 0);
        this.gridConfig.widthX = Utils.dpToPx(getContext(), 0.5f);
        this.gridConfig.widthY = Utils.dpToPx(getContext(), 1f);

        this.axisConfig = new AxisConfig();
        this.axisConfig.color = Color.rgb(153, 153, 153);
        this.axisConfig.marginLeft = Utils.dpToPx(getContext(), 24);
        this.axisConfig.marginBottom = Utils.dpToPx(getContext(), 16);
        this.axisConfig.marginTop = Utils.dpToPx(getContext(), 16);
        this.axisConfig.width = Utils.dpToPx(getContext(), 0.5f);
        Typeface axisFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/proxima_nova_light.otf");
        TextPaint xAttributes = new TextPaint();
        xAttributes.setTypeface(axisFont);
        xAttributes.setAlpha(128);
        xAttributes.setAntiAlias(true);
        xAttributes.setTextSize(Utils.spToPx(getContext(), 12));
        this.axisConfig.xAttributes = xAttributes;
        // Copies the X paint, so Y labels share its font, alpha and anti-aliasing and differ only
        // in size.
        TextPaint yAttributes = new TextPaint(xAttributes);
        yAttributes.setTextSize(Utils.spToPx(getContext(), 8));
        this.axisConfig.yAttributes = yAttributes;
        this.axisConfig.textPaddingY = Utils.dpToPx(getContext(), 5);
        this.axisConfig.textPaddingX = Utils.dpToPx(getContext(), 4);

        this.awake = BitmapFactory.decodeResource(getResources(), R.drawable.ic_awake);
        this.lightSleep = BitmapFactory.decodeResource(getResources(), R.drawable.ic_light_sleep);
        this.deepSleep = BitmapFactory.decodeResource(getResources(), R.drawable.ic_deep_sleep);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The framework may reuse the passed event after this returns, so a private copy is kept
        // for onDraw and the previous copy is recycled first.
        if (lastEvent != null) {
            lastEvent.recycle();
        }
        lastEvent = MotionEvent.obtain(event);
        gestureDetectorCompat.onTouchEvent(event);
        // Up or cancel ends the long press and redraws without the marker; a move redraws so the
        // marker follows the finger.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                longTapping = false;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                invalidate();
                break;
        }
        // Because init made the view clickable, the base class consumes the gesture and later
        // moves keep arriving here.
        return super.onTouchEvent(event);
    }

    public void setGraphData(final List<ISleepGraphData> graphData) {
        // Applies the data on the UI thread between draws; the list is shared, not copied, and
        // gets sorted in place.
        post(new Runnable() {
            @Override
            public void run() {
                SleepGraphView.this.graphData = graphData;
                evaluator.update(graphData);
                updatePoints();

                invalidate();
            }
        });
    }

    /**
     * Empties the list last passed to setGraphData in place, since graphData is that same object.
     */
    public void clear() {
        graphData.clear();
        points.clear();
        evaluator.update(graphData);
        invalidate();
    }

    /**
     * The bar top is the segment's level line and the bottom is the grid baseline, so awake bars
     * are tallest and deep ones shortest. With 2 px per minute and a 24 px margin, minutes 40 to
     * 90 span x 104 to 204.
     */
    private void updatePoints() {
        points.clear();
        for (ISleepGraphData data : graphData) {
            // Stays 0, the top of the view, for a type outside the three cases.
            float yPos = 0;
            switch (data.getSleepType()) {
                case AWAKE:
                    yPos = getYPosAt(0);
                    break;
                case SHALLOW:
                    yPos = getYPosAt(1);
                    break;
                case DEEP:
                    yPos = getYPosAt(2);
                    break;
            }
            float left = gridConfig.gridMarginLeft + evaluator.evaluateStartMinutes(data) * minuteWidth();
            float right = gridConfig.gridMarginLeft + evaluator.evaluateEndMinutes(data) * minuteWidth();
            RectF point = new RectF(left, yPos, right, getMeasuredHeight() - gridConfig.gridMarginBottom);
            points.add(point);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bar positions depend on the measured width and height, so they are rebuilt on each size
        // change.
        updatePoints();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The call order sets the layering: bars cover grid and axes, the marker covers bars, and
        // labels and icons go on top.
        super.onDraw(canvas);
        drawGrid(canvas);
        drawAxis(canvas);
        drawGraph(canvas);
        drawLongTapRect(canvas);
        drawAxisLabels(canvas);
        drawAxisIcons(canvas);
    }

    private void drawAxisIcons(Canvas canvas) {
        // Each icon ends textPaddingX left of the grid and is centred vertically on its level
        // line.
        canvas.drawBitmap(awake, gridConfig.gridMarginLeft - awake.getWidth() - axisConfig.textPaddingX,
                getYPosAt(0) - awake.getHeight() / 2f, null);
        canvas.drawBitmap(lightSleep, gridConfig.gridMarginLeft - lightSleep.getWidth() - axisConfig.textPaddingX,
                getYPosAt(1) - lightSleep.getHeight() / 2f, null);
        canvas.drawBitmap(deepSleep, gridConfig.gridMarginLeft - deepSleep.getWidth() - axisConfig.textPaddingX,
                getYPosAt(2) - deepSleep.getHeight() / 2f, null);
    }

    private void drawLongTapRect(Canvas canvas) {
        // nothing to select while the graph is empty
        if (longTapping && !points.isEmpty()) {
            // A 2 dp probe at the touch X is searched by right edge; a miss gives the insertion
            // point, the first bar ending past the probe. With right edges 100, 200 and 300, a
            // probe ending at 152 picks index 1, and one past 300 gives 3, equal to the size, so
            // it falls back to the last bar.
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            RectF rect = new RectF();
            rect.set(lastEvent.getX(), 0, lastEvent.getX() + Utils.dpToPx(getContext(), 2),
                    getMeasuredHeight() - gridConfig.gridMarginBottom);
            int pos = Collections.binarySearch(points, rect, pointsComparator);
            if (pos < 0) {
                pos = Math.abs(pos) - 1;
            }
            RectF comparisonRect;
            ISleepGraphData data;
            if (pos == points.size()) {
                comparisonRect = points.get(pos - 1);
                data = graphData.get(pos - 1);
            } else {
                comparisonRect = points.get(pos);
                data = graphData.get(pos);
            }
            // The marker is 2 dp wide and centred on the chosen bar, not on the finger, spanning
            // from the top down to the baseline.
            RectF drawRect = new RectF(comparisonRect);
            drawRect.set(drawRect.left + drawRect.width() / 2 - Utils.dpToPx(getContext(), 1), 0,
                    drawRect.left + drawRect.width() / 2 + Utils.dpToPx(getContext(), 1),
                    getMeasuredHeight() - gridConfig.gridMarginBottom);
            if (lastSelectedData != data) {
                if (longTapListener != null) {
                    // Runs from inside onDraw, so the listener is called on the UI thread while
                    // the view draws.
                    longTapListener.onLongTap(data);
                }
            }

            lastSelectedData = data;
            canvas.drawRect(drawRect, paint);
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        Rect bounds = new Rect();
        String label = evaluator.getStartLabel();
        axisConfig.xAttributes.getTextBounds(label, 0, label.length(), bounds);
        // The start label is centred on the axis margin; all labels sit below the baseline by
        // their text height plus textPaddingY.
        float leftLabelX = axisConfig.marginLeft - bounds.width() / 2f;
        float leftLabelWidth = bounds.width();
        canvas.drawText(evaluator.getStartLabel(),
                leftLabelX,
                getMeasuredHeight() - gridConfig.gridMarginBottom + bounds.height() + axisConfig.textPaddingY, axisConfig.xAttributes);

        label = evaluator.getEndLabel();
        axisConfig.xAttributes.getTextBounds(label, 0, label.length(), bounds);

        // The end label is right-aligned, textPaddingX from the view's right edge.
        float rightLabelX = getMeasuredWidth() - axisConfig.textPaddingX - bounds.width();
        canvas.drawText(label, rightLabelX, getMeasuredHeight() - gridConfig.gridMarginBottom + bounds.height() + axisConfig.textPaddingY, axisConfig.xAttributes);

        int dividerNum = evaluator.getNumOfDividers();
        for (int i = 0; i < dividerNum; i++) {
            float dividerXPos = evaluator.getDividerXPosAt(i, minuteWidth(), gridConfig.gridMarginLeft);
            label = evaluator.getDividerLabelAt(i);
            axisConfig.xAttributes.getTextBounds(label, 0, label.length(), bounds);
            // Shifts from the divider line to the label's left edge, which the overlap tests
            // compare.
            dividerXPos -= bounds.width() / 2f;
            //dont draw over other labels on axis
            if (rightLabelX < dividerXPos + bounds.width()) continue;
            if (leftLabelX + leftLabelWidth > dividerXPos) continue;
            canvas.drawText(label, dividerXPos, getMeasuredHeight() - gridConfig.gridMarginBottom + bounds.height() + axisConfig.textPaddingY, axisConfig.xAttributes);
        }
    }

    private void drawGraph(Canvas canvas) {
        Paint paint = new Paint();

        // Pairs graphData and points by index, so updatePoints must have run after the last data
        // change.
        for (int i = 0; i < graphData.size(); i++) {
            ISleepGraphData data = graphData.get(i);
            RectF rect = points.get(i);
            switch (data.getSleepType()) {
                case AWAKE:
                    paint.setColor(Color.parseColor("#EBECFF"));
                    break;
                case SHALLOW:
                    paint.setColor(Color.parseColor("#C0C4FA"));
                    break;
                case DEEP:
                    paint.setColor(Color.parseColor("#848CF9"));
                    break;
            }
            canvas.drawRect(rect, paint);
        }
    }

    private void drawGrid(Canvas canvas) {
        Paint gridPaintX = new Paint();
        gridPaintX.setColor(gridConfig.colorX);
        gridPaintX.setStrokeWidth(gridConfig.widthX);

        Paint gridPaintY = new Paint();
        gridPaintY.setColor(gridConfig.colorY);
        gridPaintY.setStrokeWidth(gridConfig.widthY);
        gridPaintY.setPathEffect(new DashPathEffect(gridConfig.dashesY, 0));

        int dividersNum = evaluator.getNumOfDividers();
        // Dashed vertical lines at each four-hour divider run from the top to the baseline.
        for (int i = 0; i < dividersNum; i++) {
            float xPos = evaluator.getDividerXPosAt(i, minuteWidth(), gridConfig.gridMarginLeft);
            canvas.drawLine(xPos, 0, xPos, getMeasuredHeight() - gridConfig.gridMarginBottom, gridPaintY);
        }

        // Solid horizontal lines mark the three sleep levels from the left margin to the right
        // edge.
        for (int i = 2; i >= 0; i--) {
            float yPos = getYPosAt(i);
            canvas.drawLine(gridConfig.gridMarginLeft, yPos, getMeasuredWidth(), yPos, gridPaintX);
        }
    }

    private float getYPosAt(int num) {
        // Level lines are cellHeight apart, starting gridMarginBottom below the top: 0 awake, 1
        // light, 2 deep. Height 316 px and a 16 px margin give lines at 16, 116 and 216.
        float yPos = gridConfig.gridMarginBottom + (cellHeight() * num);
        if (yPos == 2f) {
            yPos -= cellHeight() / 2;
        }
        return yPos;
    }

    private void drawAxis(Canvas canvas) {
        Paint axisPaint = new Paint();
        axisPaint.setColor(axisConfig.color);
        axisPaint.setStrokeWidth(axisConfig.width);
        // The vertical axis sits at the left grid margin and the baseline sits gridMarginBottom
        // above the bottom edge.
        canvas.drawLine(gridConfig.gridMarginLeft, 0, gridConfig.gridMarginLeft, getMeasuredHeight() - gridConfig.gridMarginBottom, axisPaint);
        canvas.drawLine(gridConfig.gridMarginLeft, getMeasuredHeight() - gridConfig.gridMarginBottom, getMeasuredWidth(), getMeasuredHeight() - gridConfig.gridMarginBottom, axisPaint);
    }

    private float minuteWidth() {
        float diffMinutes = evaluator.getMinutesDiff();
        // Pixels per minute right of the margin; 1044 px wide, a 24 px margin and a 510-minute
        // span give 2.
        return (getMeasuredWidth() - gridConfig.gridMarginLeft) / diffMinutes;
    }

    private float hourWidth() {
        return getMeasuredWidth() / evaluator.getMinutesDiff() * 60f * 4;
    }

    private float cellHeight() {
        // Splits the height above the baseline into three equal bands, one per sleep level.
        float remainingHeight = getMeasuredHeight() - gridConfig.gridMarginBottom;
        return remainingHeight / 3;
    }

    /**
     * Only onLongPress acts; the other callbacks report the gesture as unhandled.
     */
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
        // Only turns the marker on; its position comes from lastEvent at draw time, and up or
        // cancel in onTouchEvent turns it off.
        longTapping = true;
        invalidate();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
