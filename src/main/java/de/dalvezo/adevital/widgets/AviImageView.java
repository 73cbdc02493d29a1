/*
 * Image view that applies app colour tints from AviColorUtils each time it is attached to a
 * window, skipping this in the layout editor. A view that is not clickable gets a single colour
 * filter. A clickable one has its current drawable wrapped in a state list with separate unpressed
 * and pressed tints. The two fields remember the last state list and the drawable it wrapped, so a
 * later attach rebuilds from that drawable and does not nest the old list.
 */
package de.dalvezo.adevital.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import de.dalvezo.adevital.utils.AviColorUtils;

public class AviImageView extends ImageView {
    /**
     * The state list shown after the last attach, used to recognise it when the view is attached
     * again.
     */
    private StateListDrawable mStateList;
    /**
     * The drawable wrapped by mStateList.
     */
    private Drawable mUnpressed;

    public AviImageView(Context context) {
        super(context);
    }

    public AviImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AviImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public AviImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // isInEditMode is true in the layout editor preview, where AviColorUtils tinting is
        // skipped.
        if (!isInEditMode()) {
            this.setBackground(null);

            ColorFilter tintUnpressed = AviColorUtils.createCurrentAviColorTint(getContext());
            ColorFilter tintPressed = AviColorUtils.createCurrentAviTintForPressColor(getContext());
            // Clickability is read at attach time, so changing it later takes effect only on the
            // next attach.
            if (!this.isClickable()) {
                this.setColorFilter(tintUnpressed);
            } else {
                // Whatever drawable is set at attach time becomes the unpressed state of the state
                // list, unless it is the state list from an earlier attach.
                Drawable unpressed = this.getDrawable();
                // For example, the first attach stores drawable D and shows state list S1; on
                // reattach getDrawable returns S1, which matches mStateList, so D is wrapped again
                // into S2.
                if (unpressed == mStateList) {
                    unpressed = mUnpressed;
                }
                mUnpressed = unpressed;
                StateListDrawable stateList = AviColorUtils.createStateList(this.getResources(), unpressed, tintUnpressed, tintPressed);
                mStateList = stateList;
                this.setImageDrawable(stateList);
            }
        }
    }


}
