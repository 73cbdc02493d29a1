/*
 * Draws thin horizontal dividers between RecyclerView rows and reserves room for them.
 * getItemOffsets and setOffsets give each row half the divider height above it, plus half below
 * the last row or a dragged row. drawDivider then paints a full-height bar above each row, and
 * another below rows that get a bottom divider, shifted by the row's translation or by a drag
 * delta depending on isDraggingIdle. The paint's shader fades from transparent to gray and back
 * across the width and is cached per width; rows can suppress either bar with view tags.
 */
package de.dalvezo.adevital.views.main_screen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.dalvezo.adevital.R;

public class MainScreenDividerDecoration extends RecyclerView.ItemDecoration {
  private static final int DIVIDER_COLOR = Color.parseColor("#FFD4D4D4");
  private static final int TRANSPARENT_DIVIDER_COLOR = Color.parseColor("#00D4D4D4");
  /**
   * Gradient stops: transparent at 0, full color from 0.2 to 0.8, transparent again at 1. With
   * right = 1000 the bar fades in over x 0 to 200 and out over x 800 to 1000.
   */
  private static final float[] sDist = new float[] {0.0F, 0.2F, 0.8F, 1.0F};
  private static final int[] sColors = new int[] {TRANSPARENT_DIVIDER_COLOR, DIVIDER_COLOR,
      DIVIDER_COLOR, TRANSPARENT_DIVIDER_COLOR};
  private final Rect rect = new Rect();
  private final Paint paint = new Paint();
  /**
   * Built from the width at a draw, then reused by later draws until the width changes.
   */
  private LinearGradient gradient;
  /**
   * The right edge the cached gradient was built for; a different edge forces a rebuild.
   */
  private int gradientRight;
  /**
   * When true, drawDivider follows each child's translationY; when false it uses the dy passed in,
   * which onDraw always sets to 0.
   */
  private boolean isDraggingIdle = true;

  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      drawDivider(c, parent, child, 0.0F, false);
    }
  }

  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    setOffsets(outRect, view, parent, false);
  }

  public static void setOffsets(Rect outRect, View view, RecyclerView parent,
      boolean isDragged) {
    int dividerHeight =
        parent.getContext().getResources().getDimensionPixelSize(R.dimen.divider_height);
    if (shouldDrawBottom(view, parent, isDragged)) {
      // Example: a divider height of 5 px gives 2 px above and 2 px below, since the integer
      // division truncates.
      outRect.set(0, dividerHeight / 2, 0, dividerHeight / 2);
    } else {
      outRect.set(0, dividerHeight / 2, 0, 0);
    }
  }

  /**
   * Always true for a dragged view. Otherwise true only when the view's layout position equals
   * the adapter's item count - 1.
   */
  private static boolean shouldDrawBottom(View view, RecyclerView parent, boolean isFromDrag) {
    return isFromDrag
        || parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1;
  }

  public void drawDivider(Canvas c, RecyclerView parent, View child, float dy, boolean isDragged) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();
    int dividerHeight =
        parent.getContext().getResources().getDimensionPixelSize(R.dimen.divider_height);
    if (gradient == null || gradientRight != right) {
      gradientRight = right;
      // The gradient spans from x 0 to the content's right edge rather than starting at the left
      // padding, and its end point also drops by dividerHeight.
      gradient = new LinearGradient(0, 0, right, dividerHeight, sColors, sDist,
          Shader.TileMode.CLAMP);
      paint.setShader(gradient);
    }
    int translationOffset;
    if (isDraggingIdle) {
      // The cast truncates, so a translationY of 12.7 moves the bars by 12 px.
      translationOffset = (int) child.getTranslationY();
    } else {
      translationOffset = (int) dy;
    }
    if (shouldDrawBottom(child, parent, isDragged)
        && !isBottomDividerDisabledByChild(child)) {
      int top = child.getBottom() + translationOffset;
      int bottom = top + dividerHeight;
      rect.set(left, top, right, bottom);
      c.drawRect(rect, paint);
    }
    if (!isTopDividerDisabledByChild(child)) {
      int top = child.getTop() + translationOffset - dividerHeight;
      int bottom = child.getTop() + translationOffset;
      rect.set(left, top, right, bottom);
      c.drawRect(rect, paint);
    }
  }

  private boolean isBottomDividerDisabledByChild(View child) {
    return child.getTag(R.id.tag_dont_draw_divider_bottom) != null;
  }

  private boolean isTopDividerDisabledByChild(View child) {
    return child.getTag(R.id.tag_dont_draw_divider_top) != null;
  }

  public void setIsDraggingIdle(boolean isDraggingIdle) {
    this.isDraggingIdle = isDraggingIdle;
  }
}
