/*
 * Draws a pairing progress animation as four equal squares pinned to the corners of a fixed-size
 * RelativeLayout. init builds two outline drawables and places the squares, with diagonal corners
 * sharing a drawable, so the pattern has two states. Once the view is attached, the rotation
 * runnable reposts itself every period and swaps the two states until detaching removes it.
 * setLoading only toggles visibility and does not start or stop the animation.
 */
package de.dalvezo.adevital.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import de.dalvezo.adevital.Utils;

public class PairingProgressIndicator extends RelativeLayout {

    /**
     * With 24dp squares in a 56dp box, neighbouring squares are separated by an 8dp gap.
     */
    static final int WIDGET_SIZE_DP = 56;
    static final int SQUARE_SIZE_DP = 24;
    static final long ROTATE_PERIOD_MILLISECONDS = 800;

    int squareSize;
    int widgetSize;

    ImageView[] squares;
    Drawable[] sources;
    /**
     * Flips between 0 and 1. init already shows state 0, because square i gets sources[i % 2], so
     * starting at 1 makes the first tick change the picture.
     */
    int currentRotation = 1;

    public PairingProgressIndicator(Context context) {
        super(context);
        init();
    }

    public PairingProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PairingProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        squareSize = Utils.dpToPx(getContext(), SQUARE_SIZE_DP);
        widgetSize = Utils.dpToPx(getContext(), WIDGET_SIZE_DP);

        squares = new ImageView[4];
        sources = prepareDrawables();

        RelativeLayout.LayoutParams params[] = new RelativeLayout.LayoutParams[4];

        params[0] = new RelativeLayout.LayoutParams(squareSize, squareSize);
        params[0].addRule(ALIGN_PARENT_LEFT);

        params[1] = new RelativeLayout.LayoutParams(squareSize, squareSize);
        params[1].addRule(ALIGN_PARENT_RIGHT);

        params[2] = new RelativeLayout.LayoutParams(squareSize, squareSize);
        params[2].addRule(ALIGN_PARENT_RIGHT);
        params[2].addRule(ALIGN_PARENT_BOTTOM);

        params[3] = new RelativeLayout.LayoutParams(squareSize, squareSize);
        params[3].addRule(ALIGN_PARENT_LEFT);
        params[3].addRule(ALIGN_PARENT_BOTTOM);

        for (int i = 0; i < 4; i++) {
            squares[i] = new ImageView(getContext());
            squares[i].setLayoutParams(params[i]);
            squares[i].setImageDrawable(sources[i % 2]);

            addView(squares[i]);
        }
    }

    Runnable rotation = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < 4; i++) {
                if (squares[i] != null) {
                    // Example: with currentRotation 1, squares 0 and 2 get sources[1] and squares
                    // 1 and 3 get sources[0], the opposite of the initial layout.
                    squares[i].setImageDrawable(sources[(currentRotation + i) % 2]);

                } else {
                    // A missing square ends the run without reposting, which stops the animation.
                    return;
                }
            }
            postDelayed(this, ROTATE_PERIOD_MILLISECONDS);
            currentRotation++;
            currentRotation %= 2;
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        ViewGroup.LayoutParams params = getLayoutParams();
        // Overrides whatever size the parent assigned, so the corner-aligned squares sit in a 56dp
        // square; requestLayout applies the change.
        params.height = widgetSize;
        params.width = widgetSize;

        requestLayout();

        // Skipped in layout editor previews, where isInEditMode is true.
        if (!isInEditMode()) {
            postDelayed(rotation, ROTATE_PERIOD_MILLISECONDS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the runnable would keep reposting itself after the view leaves the window.
        removeCallbacks(rotation);
    }

    private Drawable[] prepareDrawables() {
        // Both drawables share corner radius, stroke width and size and differ only in stroke
        // colour. Index 0 serves as the filled look and index 1 as the unfilled one.
        int cornerRadius = Utils.dpToPx(this.getContext(), 2);
        int strokeWidth = Utils.dpToPx(this.getContext(), 0.75F);

        Drawable drawables[] = new Drawable[2];

        GradientDrawable filledDrawable = new GradientDrawable();
        filledDrawable.setStroke(strokeWidth, Color.parseColor("#FF82B8F7"));
        filledDrawable.setCornerRadius(cornerRadius);
        filledDrawable.setSize(squareSize, squareSize);

        GradientDrawable unfilledDrawable = new GradientDrawable();
        unfilledDrawable.setStroke(strokeWidth, Color.parseColor("#1A82B8F7"));
        unfilledDrawable.setCornerRadius(cornerRadius);
        unfilledDrawable.setSize(squareSize, squareSize);

        drawables[0] = filledDrawable;
        drawables[1] = unfilledDrawable;

        return drawables;
    }

    public void setLoading(boolean isLoading) {
        // INVISIBLE rather than GONE keeps the widget's space in the layout.
        this.setVisibility(isLoading ? VISIBLE : INVISIBLE);
    }
}
