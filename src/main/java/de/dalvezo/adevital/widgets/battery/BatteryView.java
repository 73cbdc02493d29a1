/*
 * Draws a battery as an outline, a cap on the right and a fill whose width follows the level.
 * setBatteryLevel clamps and stores the level, then asks for a redraw. All sizes derive from the
 * view's own width and height.
 */
package de.dalvezo.adevital.widgets.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery outline with a cap on the right, filled from the left in proportion to the level
 * (0-100). Levels of 20 and less are filled red.
 */
public class BatteryView extends View {

    private static final int LOW_LEVEL = 20;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int level;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.DKGRAY);
        // The stroke is 2 dp, scaled by the screen density.
        outlinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setBatteryLevel(int level) {
        // Clamps the level, e.g. 150 to 100 and -5 to 0.
        this.level = Math.max(0, Math.min(100, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = outlinePaint.getStrokeWidth();
        float capWidth = getWidth() / 10f;
        float bodyRight = getWidth() - capWidth - stroke / 2;
        // Half a stroke of inset keeps the centred outline stroke inside the view.
        rect.set(stroke / 2, stroke / 2, bodyRight, getHeight() - stroke / 2);
        canvas.drawRect(rect, outlinePaint);
        // The cap takes the last tenth of the width and the middle third of the height.
        rect.set(bodyRight, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f);
        fillPaint.setColor(Color.DKGRAY);
        canvas.drawRect(rect, fillPaint);
        float inner = stroke * 1.5f;
        // The fill sits 1.5 strokes inside the outline; e.g. width 200 and stroke 2 give bodyRight
        // 179 and inner 3, so at level 50 the fill runs from 3 to 3 + 173 × 0.5 = 89.5.
        rect.set(inner, inner, inner + (bodyRight - 2 * inner) * level / 100f, getHeight() - inner);
        fillPaint.setColor(level <= LOW_LEVEL ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x43, 0xA0, 0x47));
        canvas.drawRect(rect, fillPaint);
    }
}
