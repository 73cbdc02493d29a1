/*
 * Holds one IAviView, the image view in the layout editor and the shader view otherwise, and
 * forwards touches, lifecycle, z-order and state changes to it. Outside edit mode it also places a
 * white, non-interactive View over the Avi. That layer fades out after start and can later be
 * dimmed or cleared with 300 ms alpha animations.
 */
package de.dalvezo.adevital.views.avi;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import de.dalvezo.adevital.views.avi.appearance.states.BaseState;

/**
 * Container class to allow easier switching of the AVI view implementations
 */
public class AviView extends FrameLayout {

    /**
     * The internal implementation either shader, or image view.
     */
    private IAviView aviImpl;

    /**
     * Foreground layer on top of the Avi used to dim it
     * in an animated fashion.
     */
    private View foreground;

    public AviView(Context context) {
        this(context, null);
    }

    public AviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAvi(context);
    }

    private void initAvi(Context context) {
        // Edit mode adds only the image view and leaves foreground null, so the overlay methods
        // require edit mode to be off.
        if (isInEditMode()) {
            useStub(context);
        } else {
            useShader(context);

            foreground = new View(context);
            foreground.setClickable(false);
            foreground.setFocusable(false);
            foreground.setFocusableInTouchMode(false);
            foreground.setBackgroundColor(Color.WHITE);
            // Added after the Avi, so it sits above it in drawing order and starts fully white.
            addView(foreground);

            // After 400 ms the white layer fades to alpha 0 over 800 ms, so the Avi is fully shown
            // about 1.2 s after construction.
            foreground.postDelayed(new Runnable() {
                @Override
                public void run() {
                    foreground.animate().alpha(0).setDuration(800).start();
                }
            }, 400);
        }
    }

    private void useStub(Context context) {
        aviImpl = new AviImageView(context);
        // The cast holds because both implementations are Views.
        addView((View) aviImpl);
    }

    private void useShader(Context context) {
        aviImpl = new AviShaderView(context);
        addView((View) aviImpl);
    }

    public void dispatchTouch(MotionEvent event, boolean absoluteCoordinates) {
        aviImpl.dispatchTouch(event, absoluteCoordinates);
    }

    public void removeTransparentOverlay() {
        createAlphaToAnimator(foreground, 0, 300).start();
    }

    /**
     * Alpha 0.4 leaves the white layer 40% opaque over the Avi, and removeTransparentOverlay
     * returns it to 0. Both use the view's single animator, so starting one while the other runs
     * makes the newer target win.
     */
    public void applyTransparentOverlay() {
        createAlphaToAnimator(foreground, 0.4f, 300).start();
    }

    private static ViewPropertyAnimator createAlphaToAnimator(View view, float alphaTo, long duration) {
        return view.animate().alpha(alphaTo).setDuration(duration);
    }

    public void setZOrderOnTop(boolean zOrderIsOnTop) {
        aviImpl.setZOrderOnTop(zOrderIsOnTop);
    }

    public void showStateAnimated(BaseState aviState) {
        aviImpl.showAviStateAnimated(aviState);
    }

    public void onResume() {
        aviImpl.onResume();
    }

    public void onPause() {
        aviImpl.onPause();
    }

    public void dispatchTouchGone() {
        aviImpl.dispatchTouchGone();
    }
}
