/*
 * Draws a horizontal gauge: two gray lines frame a box, a translucent band marks the normal range,
 * and a vertical thumb marks the current value. Positions come from mapping values linearly from
 * minValue to maxValue across the view width. Attributes give the starting values, and the setters
 * change them and invalidate so onDraw repaints. setCurrent animates the thumb through
 * setCurrentValue, and isLarge, read once, picks bigger sizes and adds min and max labels.
 */
package de.dalvezo.adevital.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.db.NormalityZone;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Horizontal bar showing the current value relative to a normality zone.
 * It is also available in a large version that draws the min and max labels.
 */
public class NormalityIndicatorSmall extends View {

    /**
     * This is the default for both normal bounds; being negative, it fails the positive checks in
     * shouldDrawNormalityZone, so no band is drawn until real bounds are set.
     */
    private final static float NOT_SET = -1;

    @NonNull
    private final Paint linePaint;

    @NonNull
    private final Paint normalityPaint;

    @NonNull
    private final Paint thumbPaintFill;

    @NonNull
    private final Paint thumbPaintStroke;

    @NonNull
    private final Paint textInLargeStylePaint;

    @NonNull
    private RectF rect = new RectF();

    private float maxValue;
    private float minValue;

    private float currentValue;

    /**
     * Normal zone values.
     */
    private float maxNormalValue;
    private float minNormalValue;

    private final int thumbColor;
    /**
     * boxHeight, lineThickness and thumbThickness are converted from dp to pixels once in the
     * constructor and never change.
     */
    private final int boxHeight;
    private final int lineThickness;
    private final int textSizePx;
    private final int thumbThickness;

    private final boolean isLarge;

    public NormalityIndicatorSmall(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalityIndicatorSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Unset attributes fall back to max 100, min 0, current 0, a black thumb and the small
        // style.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.NormalityIndicatorSmall);
        thumbColor = arr.getColor(R.styleable.NormalityIndicatorSmall_ni_5_thumbColor, Color.BLACK);
        currentValue = arr.getFloat(R.styleable.NormalityIndicatorSmall_ni_4_current, 0f);
        maxNormalValue = arr.getFloat(R.styleable.NormalityIndicatorSmall_ni_2_maxNormal, NOT_SET);
        minNormalValue = arr.getFloat(R.styleable.NormalityIndicatorSmall_ni_3_minNormal, NOT_SET);
        maxValue = arr.getFloat(R.styleable.NormalityIndicatorSmall_ni_1_max, 100);
        minValue = arr.getFloat(R.styleable.NormalityIndicatorSmall_ni_0_min, 0);
        isLarge = arr.getBoolean(R.styleable.NormalityIndicatorSmall_ni_6_isLarge, false);
        arr.recycle();

        // These helpers read isLarge, so they must run after it has been assigned above.
        boxHeight = getProgressHeightPx();
        lineThickness = getLineThicknessPx();
        thumbThickness = getThumbThicknessPx();

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#999999"));
        linePaint.setStrokeWidth(lineThickness);
        linePaint.setStyle(Paint.Style.STROKE);

        normalityPaint = new Paint();
        // The band uses the thumb color at alpha 77 out of 255, roughly 30% opacity.
        normalityPaint.setColor(Color.argb(77, Color.red(thumbColor), Color.green(thumbColor), Color.blue(thumbColor)));

        thumbPaintFill = new Paint();
        thumbPaintFill.setColor(thumbColor);
        thumbPaintFill.setStyle(Paint.Style.FILL);

        thumbPaintStroke = new Paint();
        thumbPaintStroke.setColor(Color.WHITE);
        thumbPaintStroke.setStyle(Paint.Style.STROKE);
        thumbPaintStroke.setStrokeWidth(lineThickness);

        textInLargeStylePaint = new TextPaint();
        // 10sp in pixels, used only for the min and max labels in large mode.
        textSizePx = (int) Utils.spToPx(getContext(), 10);
        textInLargeStylePaint.setTextSize(textSizePx);
        textInLargeStylePaint.setColor(Color.argb(128, 0, 0, 0));
        textInLargeStylePaint.setTypeface(TypefaceUtils.load(getResources().getAssets(), "fonts/proxima_nova_light.otf"));
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setCurrent(float current) {
        // ObjectAnimator finds setCurrentValue through the name "currentValue", so renaming that
        // setter breaks the animation. Each frame calls it and invalidates, moving the thumb over
        // 700 ms from the value shown now.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "currentValue", currentValue, current);
        anim.setDuration(700);
        anim.setInterpolator(new FastOutSlowInInterpolator());
        anim.start();
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    public void setMinNormalValue(float minNormalValue) {
        this.minNormalValue = minNormalValue;
        invalidate();
    }

    public void setMaxNormalValue(float maxNormalValue) {
        this.maxNormalValue = maxNormalValue;
        invalidate();
    }

    /**
     * Only the range and the normal bounds are copied; the current value stays as it is.
     */
    public void initializeWith(NormalityZone zone) {
        setMaxValue(zone.maxValue);
        setMinValue(zone.minValue);
        setMaxNormalValue(zone.maxNormalValue);
        setMinNormalValue(zone.minNormalValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int left = 0;
        final int top = 0;
        final int right = getWidth();
        final int bottom = getHeight();

        // E.g. a 40 px box in an 80 px high view puts the box edges at y 20 and y 60.
        final int halfBoxHeight = boxHeight / 2;
        final int horizontalWidgetSize = right - left;
        final int halfVerticalWidgetSize = (bottom - top) / 2;

        // Draw dark gray border above the progress solid line.
        canvas.drawLine(left, halfVerticalWidgetSize - halfBoxHeight, right, halfVerticalWidgetSize - halfBoxHeight, linePaint);

        // Draw dark gray border below the progress solid line.
        canvas.drawLine(left, halfVerticalWidgetSize + halfBoxHeight, right, halfVerticalWidgetSize + halfBoxHeight, linePaint);

        // Draw normal value zone.
        final float diffMaxMin = maxValue - minValue;
        // Values are shifted so that minValue maps to x 0, giving x = width * (value - minValue) /
        // (maxValue - minValue).
        final float normalizedMinNormalVal = minNormalValue - minValue;
        final float normalizedMaxNormalVal = maxNormalValue - minValue;
        final float normalizedCurrentVal = currentValue - minValue;

        if (shouldDrawNormalityZone()) {
            // E.g. width 200, range 0 to 100 and normal 20 to 60 give a band from x 40 to x 120,
            // between the box edges.
            rect.set(horizontalWidgetSize * (normalizedMinNormalVal / diffMaxMin), halfVerticalWidgetSize - halfBoxHeight,
                    horizontalWidgetSize * (normalizedMaxNormalVal / diffMaxMin), halfVerticalWidgetSize + halfBoxHeight);
            canvas.drawRect(rect, normalityPaint);
        }

        if (isLarge) {
            final float padding = Utils.dpToPx(getContext(), 4.5f);
            // Labels sit on a baseline one padding above the box's lower edge; the max label is
            // moved left by its measured width so it ends one padding from the right.
            final float textBottomLineY = halfVerticalWidgetSize + halfBoxHeight - padding;

            canvas.drawText(Utils.formatNicelyWithPrecision(minValue, 1), left + padding, textBottomLineY, textInLargeStylePaint);

            String maxToDraw = Utils.formatNicelyWithPrecision(maxValue, 1);
            float maxLength = textInLargeStylePaint.measureText(maxToDraw);
            canvas.drawText(maxToDraw, right - padding - maxLength, textBottomLineY, textInLargeStylePaint);
        }

        float currentLineVerticalCenter;

        // Out-of-range values are held at the ends so the whole thumb, 2 * thumbThickness wide,
        // stays in view: at or below min its left edge is 0, at or above max its right edge is the
        // view width.
        if (currentValue <= minValue) {
            currentLineVerticalCenter = thumbThickness;
        } else if (currentValue >= maxValue) {
            currentLineVerticalCenter = right - thumbThickness;
        } else {
            // E.g. width 200, range 0 to 100 and current 50 put the centre at x 100.
            currentLineVerticalCenter = horizontalWidgetSize * (normalizedCurrentVal / diffMaxMin);
        }

        // The thumb spans the full view height, filled in the thumb color and then outlined in
        // white.
        rect.set(currentLineVerticalCenter - thumbThickness, top, currentLineVerticalCenter + thumbThickness, bottom);
        canvas.drawRect(rect, thumbPaintFill);
        canvas.drawRect(rect, thumbPaintStroke);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Replaces the height in the layout params with 24dp in the large style or 16dp otherwise,
        // then asks for a new layout pass.
        getLayoutParams().height = getTotalHeightPx();
        requestLayout();
    }

    private boolean shouldDrawNormalityZone() {
        // The band needs both bounds above 0 and below maxValue, with min below max; e.g. 20 and
        // 60 in a 0 to 100 range pass, while NOT_SET, or 60 and 20, fail.
        return minNormalValue > 0 && minNormalValue < maxValue && minNormalValue < maxNormalValue
                && maxNormalValue > 0 && maxNormalValue < maxValue;
    }

    private int getTotalHeightPx() {
        return Utils.dpToPx(getContext(), isLarge ? 24 : 16);
    }

    private int getProgressHeightPx() {
        return Utils.dpToPx(getContext(), isLarge ? 16.5f : 12);
    }

    private int getLineThicknessPx() {
        return Utils.dpToPx(getContext(), isLarge ? 1 : 0.5f);
    }

    private int getThumbThicknessPx() {
        return Utils.dpToPx(getContext(), isLarge ? 2 : 1);
    }
}
