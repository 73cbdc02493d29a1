/*
 * Draws the Avi continuously through AviRenderer on an OpenGL ES 2.0 surface and turns
 * MotionEvents into renderer calls for touch begin, move, end and two-finger pinch. Pinch tracking
 * keeps the current and previous positions of two pointers, with -1 meaning unset, and a pinch is
 * sent only once a previous pair exists. The view hands itself to the renderer and implements
 * AviTouchStateListener, whose callbacks start or stop the touch sound of the injected
 * SoundManager. State animations go to the AviCurrentState object that was also given to the
 * renderer.
 */
package de.dalvezo.adevital.views.avi;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.views.avi.appearance.AviCurrentState;
import de.dalvezo.adevital.views.avi.appearance.states.BaseState;
import de.dalvezo.adevital.views.avi.appearance.states.NormalState;

import javax.inject.Inject;

/**
 * Avi view rendered with an OpenGL shader, reacting to touches,
 * pinches and playing touch sounds.
 */
public class AviShaderView extends GLSurfaceView implements IAviView, AviTouchStateListener {

    @Inject SoundManager sm;
    /**
     * helper variable for touch etc in the view
     */
    private int[] location = new int[2];
    private final AviRenderer renderer;
    /**
     * helper variable to store the current touch location in view coordinates
     */
    private float[] inViewCoordinates = new float[2];
    /**
     * Incremented on each down and decremented on each up; dispatchTouchGone sets it back to 0.
     */
    int pointerCount = 0;
    /**
     * Contains the current locations of 2 pinch relevant touch locations
     */
    private float touchA_x = -1, touchA_y = -1, touchB_x = -1, touchB_y = -1;
    /**
     * Contains the last locations of 2 pinch relevant touch locations
     */
    private float prevTouchA_x = -1, prevTouchA_y = -1, prevTouchB_x = -1, prevTouchB_y = -1;
    private final AviCurrentState currentState;

    public AviShaderView(Context context) {
        super(context);

        // Fills sm through the app component; this must happen before either AviTouchStateListener
        // callback, because both dereference sm.
        AdeApp.getAppComponent(context).inject(this);

        currentState = new AviCurrentState(new NormalState());
        renderer = new AviRenderer(context, currentState, this, this);
        // The client version must be set before setRenderer, which starts the GL thread.
        // Continuous mode redraws every frame so animations advance without requestRender, and the
        // last call asks to keep the GL context, with its textures and programs, across a pause.
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        setPreserveEGLContextOnPause(true);
    }

    @Override
    public void dispatchTouch(MotionEvent event, boolean coordinatesTotallyScreenBased) {
        // Masking strips the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match their case labels whichever pointer they refer to.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        // Only pointer 0 is converted here, so begin and move report the first pointer's position
        // even when another pointer caused the event.
        offsetCoords(event.getX(0), event.getY(0), inViewCoordinates, coordinatesTotallyScreenBased);
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                pointerCount++;
                renderer.touchBegan(inViewCoordinates[0], inViewCoordinates[1]);
                break;

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // reset the pinch tracking points
                if (pointerCount <= 2) {
                    touchA_x = -1;
                    touchA_y = -1;
                    prevTouchA_x = -1;
                    prevTouchA_y = -1;

                    touchB_x = -1;
                    touchB_y = -1;
                    prevTouchB_x = -1;
                    prevTouchB_y = -1;
                }

                pointerCount--;
                if (pointerCount == 0) {
                    renderer.touchesEnded();
                }

                // Example: three fingers down and one lifts, so the count drops to 2 and the pinch
                // stays active; going from 2 to 1 turns it off.
                renderer.setPinchActive(pointerCount >= 2);
                break;

            case MotionEvent.ACTION_MOVE:
                renderer.touchMoved(inViewCoordinates[0], inViewCoordinates[1]);

                if (event.getPointerCount() > 1) {

                    touchA_x = inViewCoordinates[0];
                    touchA_y = inViewCoordinates[1];

                    // inViewCoordinates is reused for pointer 1, so pointer 0's values must
                    // already be copied into touchA.
                    offsetCoords(event.getX(1), event.getY(1), inViewCoordinates, coordinatesTotallyScreenBased);
                    touchB_x = inViewCoordinates[0];
                    touchB_y = inViewCoordinates[1];

                    // The first two-finger move only records the previous pair; from the second
                    // move on, each move pinches from the last pair to the current one.
                    if (prevTouchA_x != -1 && prevTouchA_y != -1 && prevTouchB_y != -1 && prevTouchB_x != -1) {
                        renderer.setPinchActive(true);
                        renderer.pinch(touchA_x, touchA_y, touchB_x, touchB_y,
                                prevTouchA_x, prevTouchA_y, prevTouchB_x, prevTouchB_y);
                        prevTouchA_x = touchA_x;
                        prevTouchA_y = touchA_y;
                        prevTouchB_x = touchB_x;
                        prevTouchB_y = touchB_y;
                    } else {
                        prevTouchA_x = touchA_x;
                        prevTouchA_y = touchA_y;
                        prevTouchB_x = touchB_x;
                        prevTouchB_y = touchB_y;
                    }
                } else {
                    // With a single pointer in the event the pinch is switched off, but the stored
                    // pinch points are kept.
                    renderer.setPinchActive(false);
                }

                break;
        }
    }

    /**
     * For screen-based input the view's on-screen top-left is subtracted: a touch at (500, 800) on
     * a view placed at (100, 200) becomes (400, 600). Otherwise the values are copied unchanged.
     */
    private void offsetCoords(float x, float y, float[] inViewCoordinates, boolean coordinatesTotallyScreenBased) {
        if (coordinatesTotallyScreenBased) {
            getLocationOnScreen(location);
            x -= location[0];
            y -= location[1];
        }

        inViewCoordinates[0] = x;
        inViewCoordinates[1] = y;
    }

    @Override
    public void dispatchTouchGone() {
        // Clears all touch tracking at once and tells the renderer that touches ended, whatever
        // the previous count was.
        pointerCount = 0;
        touchA_x = -1;
        touchA_y = -1;
        prevTouchA_x = -1;
        prevTouchA_y = -1;

        touchB_x = -1;
        touchB_y = -1;
        prevTouchB_x = -1;
        prevTouchB_y = -1;

        renderer.touchesEnded();
    }

    @Override
    public void showAviStateAnimated(BaseState aviState) {
        // currentState is both the receiver and the starting state of the animation toward
        // aviState; the same object was given to the renderer at construction.
        currentState.animate(currentState, aviState);
    }

    @Override
    public void onTouchHappen() {
        sm.playTouch();
    }

    @Override
    public void onTouchBecameIdle() {
        sm.stopTouch();
    }
}
