/*
 * Shows a number inside a filled, outlined circle and counts it down once per second. init hides
 * the view with alpha 0 and prepares three paints; startCountdown sets the start number, fades the
 * view in and schedules the decrement Runnable, which lowers currentNumber, redraws and
 * reschedules itself until the number passes zero, then fades the view out. dismiss removes the
 * pending step, so the display keeps its current number and alpha.
 */
package de.dalvezo.adevital.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import de.dalvezo.adevital.Utils;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class CountdownWidget extends View {

    private Paint circlePaint;
    private Paint textPaint;
    float textSize;
    private Rect temp = new Rect();
    private Paint alphaBgPaint;

    /**
     * The number onDraw shows; in this code only startCountdown and decrement change it.
     */
    int currentNumber;

    public CountdownWidget(Context context) {
        super(context);
        init();
    }

    public CountdownWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountdownWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Fully transparent until startCountdown fades it in.
        setAlpha(0);
        textSize = Utils.spToPx(getContext(), 30);

        setLayerType(LAYER_TYPE_SOFTWARE, null);

        circlePaint = new Paint();
        int color = Color.parseColor("#69548C");
        circlePaint.setColor(color);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAntiAlias(true);

        alphaBgPaint = new Paint();
        // Fill paint for the disc drawn under the outline.
        alphaBgPaint.setColor(Color.parseColor("#9AFFFFFF"));
        alphaBgPaint.setStyle(Paint.Style.FILL);
        alphaBgPaint.setAntiAlias(true);

        textPaint = new Paint();

        Typeface typeface = TypefaceUtils.load(getContext().getAssets(), "fonts/proxima_nova_thin.otf");
        textPaint.setTypeface(typeface);
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Integer division: a 120 by 120 view gets center (60, 60) and radius 60; the radius
        // follows the width only.
        canvas.drawCircle(width / 2, height / 2, width / 2, alphaBgPaint);
        canvas.drawCircle(width / 2, height / 2, width / 2, circlePaint);

        String text = String.valueOf(currentNumber);
        float textWidth = textPaint.measureText(text);
        textPaint.getTextBounds(text, 0, text.length(), temp);

        // Text centered horizontally and vertically in the circle
        canvas.drawText(text, width / 2 - textWidth / 2, height / 2 -
                (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    public void startCountdown(int from) {
        currentNumber = from;
        invalidate();
        animate().alpha(1).setDuration(350).start();
        // The first decrement runs one second after the start, so the start number stays shown for
        // a full second.
        postDelayed(decrement, 1000);
    }

    // Counts down once per second and fades out after zero
    Runnable decrement = new Runnable() {
        @Override
        public void run() {
            currentNumber--;
            // Stopping at -1 instead of 0 keeps 0 on screen for a full second, since no redraw
            // happens here; starting from 3 shows 3, 2, 1, 0, then fades out.
            if (currentNumber == -1) {
                animate().alpha(0).setDuration(350).start();
            } else {
                invalidate();
                postDelayed(this, 1000);
            }
        }
    };

    public void dismiss() {
        // Only the pending step is removed; an alpha animation already running is not cancelled.
        removeCallbacks(decrement);
    }

}
