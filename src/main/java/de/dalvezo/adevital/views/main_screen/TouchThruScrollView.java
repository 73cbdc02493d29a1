package de.dalvezo.adevital.views.main_screen;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/*
 * A scroll view that first offers touch events to its child. If the child does not
 * consume the event, the child is clicked instead; otherwise the view scrolls.
 */
public class TouchThruScrollView extends NestedScrollView {

    public TouchThruScrollView(Context context) {
        super(context);
    }

    public TouchThruScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchThruScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The child sees each event first. The scroll view scrolls only when the child consumed it. It
     * returns false when the child declines or there is no child.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View v = getChildAt(0);
        boolean retv = false;
        if (v != null) {
            if (!v.onTouchEvent(ev))  {
                v.performClick();
            } else {
                retv = super.onTouchEvent(ev);
            }
        }
        return retv;
    }


}
