/*
 * Edit text that hides its cursor when Back arrives before the input method handles it, and shows
 * the cursor again on any touch. Both overrides still pass the event to the superclass, so normal
 * key and touch handling is unchanged.
 */
package de.dalvezo.adevital.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class AviEditText extends AppCompatEditText {
    public AviEditText(Context context) {
        super(context);
    }

    public AviEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AviEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back is seen here before the keyboard consumes it, so the cursor hides as the keyboard
        // is dismissed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.setCursorVisible(false);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.setCursorVisible(true);
        return super.onTouchEvent(event);
    }
}
