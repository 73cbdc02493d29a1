package de.dalvezo.adevital.widgets.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support library card, under the name the layouts and screens use.
 */
public class CardView extends android.support.v7.widget.CardView {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
