package de.dalvezo.adevital.views.main_screen;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a single space before the first item, half the list's height, so the list starts below
 * the Avi and covers it only when scrolled.
 */
public class PaddingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, parent.getHeight() / 2, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
