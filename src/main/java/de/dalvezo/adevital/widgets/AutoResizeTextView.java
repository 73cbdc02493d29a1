/*
 * Fits text by shrinking its size. On each layout pass it takes the space inside the compound
 * paddings and steps down one pixel at a time from the largest size. It stops once a StaticLayout
 * of the text fits that space, or when it reaches the minimum.
 */
package de.dalvezo.adevital.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Text view that shrinks its text size, down to a minimum, until the text fits its bounds. The
 * size set from the layout or through setTextSize is the largest size used.
 */
public class AutoResizeTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8;
    private final TextPaint measurePaint = new TextPaint();
    private float maxTextSize;
    /**
     * True only while the view shrinks its own text, so setTextSize leaves the largest size alone.
     */
    private boolean resizing;

    public AutoResizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Outside calls, including setTextSize(float), which the platform routes through here, set
        // a new largest size and request a refit.
        if (!resizing) {
            maxTextSize = getTextSize();
            requestLayout();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        resizeText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
    }

    private void resizeText(int width, int height) {
        CharSequence text = getText();
        // There is nothing to fit before the view has a size, for empty text, or with a zero
        // starting size.
        if (width <= 0 || height <= 0 || text == null || text.length() == 0 || maxTextSize == 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float size = maxTextSize;
        // Starting from maxTextSize each time lets text grow back when it gets shorter; e.g. a 40
        // px start with a 16 px minimum (8 sp at density 2) tries 40, 39 and so on, down to 16 at
        // most.
        while (size > minSize && !fits(text, size, width, height)) {
            size = Math.max(minSize, size - 1);
        }
        // Setting the size only when it changed stops a layout loop: the layout this set triggers
        // computes the same size and ends here.
        if (size != getTextSize()) {
            resizing = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            resizing = false;
        }
    }

    private boolean fits(CharSequence text, float size, int width, int height) {
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        StaticLayout layout = new StaticLayout(text, measurePaint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), true);
        // When only one line is allowed, the text's unwrapped width must fit as well.
        boolean tooWide = getMaxLines() == 1 && measurePaint.measureText(text, 0, text.length()) > width;
        return !tooWide && layout.getLineCount() <= getMaxLines() && layout.getHeight() <= height;
    }
}
