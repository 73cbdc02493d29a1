/*
 * Button whose text and background colours come from the section accent colour and whose optional
 * divider, a thin line along the top edge, is drawn in onDraw. The divider mode comes from the
 * buttonDividerStyle attribute: 0 means none, 2 a solid fill and any other value a horizontal
 * gradient. init builds the gradient with a provisional width, and a one-shot pre-draw listener
 * replaces it once the measured width is known.
 */
package de.dalvezo.adevital.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.Button;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.utils.AviColorUtils;

public class AviButton extends Button {

    private static final int DIVIDER_NONE = 0;
    private static final int DIVIDER_GRADIENT = 1;
    private static final int DIVIDER_FILL = 2;
    private int dividerThickness;
    private Rect rect = new Rect();
    private Paint paint = new Paint();
    private int dividerMode = DIVIDER_NONE;
    int[] colors;
    LinearGradient gradient;
    /**
     * Gradient stop positions: the edge colour at 0 and 1 and the full colour from 0.2 to 0.8. On
     * a 1000 px wide button, the line fades in over the first 200 px and out over the last 200 px.
     */
    float[] dist = {0.0f, 0.2f, 0.8f, 1.0f};

    /**
     * The defStyle argument is not passed on; aviButtonStyle is always used as the default style
     * attribute.
     */
    public AviButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, R.attr.aviButtonStyle);
        init(attrs);
    }

    public AviButton(Context context) {
        this(context, null, R.attr.aviButtonStyle);
    }

    public AviButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.aviButtonStyle);
    }

    private void init(AttributeSet attributeSet) {
        setUpDividerMode(attributeSet);
        setTextColor(AviColorUtils.createTextColorStateFromColor
                (AviColorUtils.obtainSectionAccentColor(getContext())));
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, new int[] {R.attr.buttonColor});

        setBackground(AviColorUtils.createBackgroundStateListFromColor
                (AviColorUtils.obtainSectionAccentColor(getContext()),
                a.getColor(0, Color.WHITE)));
        a.recycle();
        if (!isInEditMode()) {
            // At least one pixel, so the line stays visible where half a dp rounds to 0 px.
            this.dividerThickness = Math.max(1, Utils.dpToPx(getContext(), 0.5f));
            int color = ContextCompat.getColor(getContext(), R.color.grey_light);
            int colorLight = ContextCompat.getColor(getContext(), R.color.grey_light_transparent);
            boolean fill = dividerMode == DIVIDER_FILL;
            // In fill mode all four stops share one colour, which turns the gradient into a solid
            // line.
            if (fill) {
                colorLight = color;
            }
            colors = new int[] {colorLight, color, color, colorLight};
            // A width of 1080 dp is used until layout provides the real one.
            this.gradient = new LinearGradient(0, 0, Utils.dpToPx(getContext(), 1080), dividerThickness, colors,
                    dist, Shader.TileMode.CLAMP);
            // Listener because we don't know the width immediately (delayed by layout)
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener is removed on its first call, so the gradient is rebuilt only
                    // once.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    gradient = new LinearGradient(0, 0, getMeasuredWidth(), dividerThickness, colors,
                     dist, Shader.TileMode.CLAMP);
                    return true;
                }
            });
        }
    }

    private boolean hasDivider() {
        return dividerMode != DIVIDER_NONE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasDivider()) {
            paint.setShader(gradient);
            rect.set(0, 0, getMeasuredWidth(), dividerThickness);
            canvas.drawRect(rect, paint);
            invalidate();
        }
    }

    private void setUpDividerMode(AttributeSet attributeSet) {
        // Without attributes, as in buttons built in code, no divider is drawn.
        if (attributeSet == null) {
            dividerMode = DIVIDER_NONE;
        } else {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, new int[]{R.attr.buttonDividerStyle});
            dividerMode = a.getInt(0, DIVIDER_NONE);
            a.recycle();
        }
    }
}
