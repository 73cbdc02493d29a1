/*
 * A RecyclerView decoration that puts a horizontal bar under each visible child. The bar is solid
 * in the middle and fades to transparent at both ends. `getItemOffsets` reserves half the divider
 * height below each item, while `drawDivider` paints the full height starting at the child's
 * bottom edge. The gradient and paint live in the instance and are shared by all children.
 */
package de.dalvezo.adevital.shared;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {

  private static final int DIVIDER_COLOR = Color.parseColor("#FFD4D4D4");
  private static final int TRANSPARENT_DIVIDER_COLOR = Color.parseColor("#00D4D4D4");

  /**
   * Stop fractions that pair one-to-one with `sColors`, so both arrays must keep the same length.
   * For a gradient 1000 px wide: fade in over 0–200, solid over 200–800, fade out over 800–1000.
   */
  private static final float[] sDist = new float[]{
      0, 0.2f, 0.8f, 1
  };

  private static final int[] sColors = new int[]{
      TRANSPARENT_DIVIDER_COLOR, DIVIDER_COLOR, DIVIDER_COLOR, TRANSPARENT_DIVIDER_COLOR
  };
  /**
   * Reused for every child and frame, so drawing allocates no new rect or paint.
   */
  private final Rect rect = new Rect();
  private final Paint paint = new Paint();
  private LinearGradient gradient;
  private int gradientRight;

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      drawDivider(c, parent, child);
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    setOffsets(outRect, view, parent);
  }

  /**
   * Integer division halves the height, so 5 px reserves 2. The drawn bar is full height, so it
   * reaches past the reserved gap.
   */
  public static void setOffsets(Rect outRect, View view, RecyclerView parent) {
    int dividerHeight = parent.getContext().getResources().getDimensionPixelSize(R.dimen.divider_height);
    outRect.set(0, 0, 0, dividerHeight / 2);
  }

  public void drawDivider(Canvas c, RecyclerView parent, View child) {
    // Any non-null value under this tag key skips the divider for that child.
    if (child.getTag(R.id.tag_dont_draw_divider) != null) {
      return;
    }

    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();

    int dividerHeight = parent.getContext().getResources().getDimensionPixelSize(R.dimen.divider_height);

    int top = child.getBottom();
    int bottom = top + dividerHeight;

    // Built from the current width, then reused for later draws until the width changes.
    if (gradient == null || gradientRight != right) {
      gradientRight = right;
      gradient = new LinearGradient(0, 0, right, dividerHeight, sColors, sDist, Shader.TileMode.CLAMP);
      paint.setShader(gradient);
    }

    rect.set(left, top, right, bottom);

    c.drawRect(rect, paint);
  }
}
