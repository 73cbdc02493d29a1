/*
 * Declares what a view showing the avi must offer: animated state changes, z-ordering, touch
 * forwarding and pause/resume hooks.
 */
package de.dalvezo.adevital.views.avi;

import android.view.MotionEvent;

import de.dalvezo.adevital.views.avi.appearance.states.BaseState;

interface IAviView {
    void showAviStateAnimated(BaseState state);
    void setZOrderOnTop(boolean onTop);
    void dispatchTouch(MotionEvent motionEvent, boolean absoluteCoordinates);
    void dispatchTouchGone();
    void onPause();
    void onResume();

}
