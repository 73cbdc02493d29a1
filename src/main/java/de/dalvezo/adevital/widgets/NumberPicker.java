/*
 * Adapts the platform value-change callback so that listeners receive this subclass. The given
 * listener is wrapped in a platform one, and passing null clears the callback.
 */
package de.dalvezo.adevital.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The platform number picker, whose value listener is handed this class instead of the platform
 * one.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is an overload with a different parameter type, not an override, so calling the
     * platform setter with a platform listener replaces this wrapper.
     */
    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null : new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }
}
