package de.dalvezo.adevital.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import de.dalvezo.adevital.utils.AviColorUtils;

/**
 * Text view whose text colour is the current section accent colour.
 */
public class AviTextView extends AppCompatTextView {

    public AviTextView(Context context) {
        super(context);
        init(context);
    }

    public AviTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AviTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setTextColor(getColorFromAviColor(context));
    }

    /**
     * Called from the constructors, so an override runs before subclass fields are initialised.
     */
    protected int getColorFromAviColor(Context context) {
        return isInEditMode() ? Color.parseColor("#82B8F7") : AviColorUtils.obtainSectionAccentColor(context);
    }
}
