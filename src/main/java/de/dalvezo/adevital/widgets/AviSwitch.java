/*
 * Tints a switch's thumb and track from the section accent colour. The helper returns two state
 * lists; the first is used for the thumb and the second for the track.
 */
package de.dalvezo.adevital.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import de.dalvezo.adevital.utils.AviColorUtils;

/**
 * Switch whose thumb and track take the section accent colour when checked.
 */
public class AviSwitch extends SwitchCompat {

    public AviSwitch(Context context) {
        super(context);
        init();
    }

    public AviSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AviSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In the layout editor no tint is set, so the default colours remain.
        if (isInEditMode()) return;
        ColorStateList[] lists = AviColorUtils.createSwitchColorStateFromColor(
                AviColorUtils.obtainSectionAccentColor(getContext()));
        setThumbTintList(lists[0]);
        setTrackTintList(lists[1]);
    }
}
