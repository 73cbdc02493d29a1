package de.dalvezo.adevital.views.main_screen;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.dalvezo.adevital.R;

/**
 * This {@link android.support.v7.widget.RecyclerView.ItemDecoration} draws a
 * horizontal divider between each two items in a {@link RecyclerView}, and a
 * vertical divider in the middle of items tagged with a String. The
 * divider height is taken from R.dimen.divider_height.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Rect rect = new Rect();
    private Paint paint = new Paint();
    private Paint verticalPaint = new Paint();

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int dividerColor = ContextCompat.getColor(parent.getContext(), R.color.grey_light);
        int transparentDividerColor = ContextCompat.getColor(parent.getContext(), R.color.grey_light_transparent);
        final int[] colors = {transparentDividerColor, dividerColor, dividerColor, transparentDividerColor};
        verticalPaint.setColor(dividerColor);
        // Gradient stops: the colour fades in over the first 20% of the width, stays solid to 80%,
        // then fades out. For a 1000px line it is solid from 200 to 800.
        final float[] dist = {0, .2f, .8f, 1};

        final int childCount = parent.getChildCount();
        // Used both as the height of the horizontal dividers and as the width of the vertical one.
        final int dividerHeight = parent.getContext().getResources().getDimensionPixelSize(R.dimen.divider_height);

        // We loop until childCount - 1 because the divider doesn't make any
        // sense after the last item.
        for (int i = 0; i < childCount - 1; i++) {
            //drawing horizontal dividers
            final View child = parent.getChildAt(i);
            // This decoration adds no item offsets, so the divider is drawn over the top of the
            // next child.
            int top = child.getBottom();
            int bottom = top + dividerHeight;

            rect.set(left, top, right, bottom);
            paint.setShader(new LinearGradient(left, top, right, bottom, colors, dist, Shader.TileMode.CLAMP));
            c.drawRect(rect, paint);
        }

        for (int i = 0; i < childCount; i++) {
            //vertical dividers
            final View child = parent.getChildAt(i);
            int top = child.getTop();
            if (child.getTag() instanceof String) {
                // The bar ends at the horizontal centre and is dividerHeight wide. For a width of
                // 1080 and a height of 2 it spans x 538 to 540.
                rect.set(parent.getMeasuredWidth() / 2 - dividerHeight, top, parent.getMeasuredWidth() / 2, child.getBottom());
                c.drawRect(rect, verticalPaint);
            }
        }
    }
}
