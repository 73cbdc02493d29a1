// Stand-in for android.support.wearable.view.GridViewPager (Wearable Support Library, not served
// by Maven Central): shows one page of a FragmentGridPagerAdapter at a time; a fling sideways
// goes to the next or previous column, a fling up or down to the next or previous row.
package android.support.wearable.view;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class GridViewPager extends FrameLayout {

  private final GestureDetector gestures;
  private FragmentGridPagerAdapter adapter;
  private OnPageChangeListener listener;
  private Fragment page;
  private int row;
  private int col;

  public GridViewPager(Context context) {
    this(context, null);
  }

  public GridViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return true;
      }

      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        if (Math.abs(vx) > Math.abs(vy)) {
          setCurrentItem(row, col + (vx < 0 ? 1 : -1), true);
        } else {
          setCurrentItem(row + (vy < 0 ? 1 : -1), col, true);
        }
        return true;
      }
    });
  }

  public void setAdapter(FragmentGridPagerAdapter adapter) {
    this.adapter = adapter;
    page = null;
    setCurrentItem(0, 0, false);
  }

  public FragmentGridPagerAdapter getAdapter() {
    return adapter;
  }

  /**
   * smoothScroll is ignored here and the page is swapped at once, while the library's
   * GridViewPager animates the move when it is true.
   */
  public void setCurrentItem(int row, int col, boolean smoothScroll) {
    if (adapter == null || row < 0 || row >= adapter.getRowCount() || col < 0
        || col >= adapter.getColumnCount(row) || (page != null && row == this.row && col == this.col)) {
      return;
    }
    if (page != null) {
      adapter.destroyItem(page);
    }
    this.row = row;
    this.col = col;
    page = adapter.instantiateItem(this, row, col);
    if (listener != null) {
      listener.onPageSelected(row, col);
    }
  }

  /** The current page as (column, row). */
  public Point getCurrentItem() {
    return new Point(col, row);
  }

  public void setOnPageChangeListener(OnPageChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return gestures.onTouchEvent(event);
  }

  public interface OnPageChangeListener {

    void onPageSelected(int row, int col);
  }
}
