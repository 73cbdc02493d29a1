/*
 * A FrameLayout that inflates view_avi into itself and shows one static image, while its IAviView
 * touch, lifecycle, z-order and state-animation methods do nothing. Its only state is
 * isCompressed, which private helpers set while scaling the view to 0.9 or back to 1 over 150 ms.
 * Icepick carries that flag across instance-state save and restore.
 */
package de.dalvezo.adevital.views.avi;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.avi.appearance.states.BaseState;

import icepick.Icepick;
import icepick.State;

/**
 * Image view which shows a single image instead of the shader based Avi.
 */
public class AviImageView extends FrameLayout implements IAviView {

    @Bind(R.id.stub_avi_image_normal) ImageView imageNormal;
    @State
    boolean isCompressed;

    public AviImageView(Context context) {
        this(context, null);
    }

    public AviImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AviImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation has to come before bind, because binding looks up stub_avi_image_normal among
        // the children that inflation attaches to this FrameLayout.
        inflate(context, R.layout.view_avi, this);
        ButterKnife.bind(this);
    }

    @Override
    public void dispatchTouchGone() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void dispatchTouch(MotionEvent event, boolean coordinatesTotallyScreenBased) {

    }

    @Override
    public void setZOrderOnTop(boolean onTop) {
        /*no - op */
    }

    @Override
    public void showAviStateAnimated(BaseState aviState) {

    }

    private void maybeCompressAvi() {
        isCompressed = true;
        createScaleToAnimator(AviImageView.this, 0.9f, 150).start();
    }

    /**
     * Returns the animator unstarted so the caller decides when to run it; both axes get the same
     * target, so 0.9 shrinks the view to 90% of its size.
     */
    private static ViewPropertyAnimator createScaleToAnimator(View view, float scaleTo, long duration) {
        return view.animate().scaleX(scaleTo).scaleY(scaleTo).setDuration(duration);
    }

    private static ViewPropertyAnimator createAlphaToAnimator(View view, float alphaTo, long duration) {
        return view.animate().alpha(alphaTo).setDuration(duration);
    }

    private void maybeRestoreAvi() {
        isCompressed = false;
        createScaleToAnimator(AviImageView.this, 1f, 150).start();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The framework state is taken first and handed to Icepick, which wraps it together with
        // isCompressed; restore reverses the order and unwraps before passing the inner state to
        // super.
        final Parcelable superState = super.onSaveInstanceState();
        return Icepick.saveInstanceState(this, superState);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        final Parcelable superState = Icepick.restoreInstanceState(this, state);
        super.onRestoreInstanceState(superState);
    }
}
