/*
 * Draws page dots for a GridViewPager, one per column of the current row, highlighting the current
 * column. Nothing is drawn until setViewPager has been given a pager that has an adapter.
 * Selecting a page triggers a redraw.
 */
package de.dalvezo.adevital.habit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.wearable.view.GridViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of the pager's current row; the dot of the shown page is white, the others
 * grey.
 */
public class GridCircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GridViewPager viewPager;

    public GridCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(GridViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.setOnPageChangeListener(new GridViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int row, int col) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        Point current = viewPager.getCurrentItem();
        int count = viewPager.getAdapter().getColumnCount(current.y);
        // Dot size follows the view height: the radius is a quarter of it and centres are three
        // radii apart, so a 40-pixel height gives radius 10 and step 30.
        float radius = getHeight() / 4f;
        float step = radius * 3;
        // Centres the row. For width 200, height 40 and 3 columns, the first dot is at (200 - 60)
        // / 2 = 70, then 100 and 130. With zero columns the loop draws nothing.
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current.x ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
