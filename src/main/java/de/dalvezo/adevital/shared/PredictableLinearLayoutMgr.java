package de.dalvezo.adevital.shared;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout without predictive item animations, so items replaced or moved in one update do
 * not animate from guessed positions.
 */
public class PredictableLinearLayoutMgr extends LinearLayoutManager {

    public PredictableLinearLayoutMgr(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
