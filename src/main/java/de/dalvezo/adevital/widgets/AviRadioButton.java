/*
 * Tints the radio button's mark with a state list built from the section accent colour, which
 * every constructor reads from the view's context.
 */
package de.dalvezo.adevital.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import de.dalvezo.adevital.utils.AviColorUtils;

/**
 * Radio button whose checked mark takes the section accent colour.
 */
public class AviRadioButton extends AppCompatRadioButton {

    public AviRadioButton(Context context) {
        super(context);
        init();
    }

    public AviRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AviRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In the layout editor the tint is skipped, so the default button look remains.
        if (isInEditMode()) return;
        setSupportButtonTintList(AviColorUtils.createRadioButtonStateListFromColor(
                AviColorUtils.obtainSectionAccentColor(getContext())));
    }
}
