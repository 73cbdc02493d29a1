/*
 * Sets a left gap on every habit icon except the first, converting the dp constant to pixels on
 * each call.
 */
package de.dalvezo.adevital.views.main_screen.toolbar;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the habit icons of the horizontal toolbar strip 8dp apart.
 */
class HabitSpaceDecor extends RecyclerView.ItemDecoration {

    private static final float SPACE_DP = 8;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts dp to pixels with the screen density: 8 dp at density 2.0 gives 16 px, and at
        // 1.5 gives 12 px.
        int space = Math.round(SPACE_DP * parent.getResources().getDisplayMetrics().density);
        // Only the left edge gets space, so the strip starts flush and the gaps sit between icons.
        outRect.set(parent.getChildAdapterPosition(view) == 0 ? 0 : space, 0, 0, 0);
    }
}
