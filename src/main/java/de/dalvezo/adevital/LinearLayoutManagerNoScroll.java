package de.dalvezo.adevital;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list that never scrolls itself, for lists shown whole inside a scrolling parent.
 */
public class LinearLayoutManagerNoScroll extends LinearLayoutManager {

    public LinearLayoutManagerNoScroll(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
