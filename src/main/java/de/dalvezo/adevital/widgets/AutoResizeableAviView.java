/*
 * Text view built on AutoResizeTextView whose text colour is set once, at construction, to the
 * section accent colour from AviColorUtils; in the layout editor a fixed colour is used and the
 * accent lookup is skipped.
 */
package de.dalvezo.adevital.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import de.dalvezo.adevital.utils.AviColorUtils;

public class AutoResizeableAviView extends AutoResizeTextView {

    public AutoResizeableAviView(Context context) {
        super(context);
        init(context);
    }

    public AutoResizeableAviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoResizeableAviView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        int colorInt = getColorFromAviColor(context);
        setTextColor(colorInt);
    }

    protected int getColorFromAviColor(Context context) {
        return isInEditMode() ? Color.parseColor("#82B8F7") : AviColorUtils.obtainSectionAccentColor(context);
    }

}
