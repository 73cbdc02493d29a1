// Stand-in for android.support.wearable.view.WearableListView (Wearable Support Library, not
// served by Maven Central): a vertical list that tells each shown row whether it is the one
// nearest the list's centre. Rows report taps through their own click listeners.
package android.support.wearable.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class WearableListView extends RecyclerView {

  public WearableListView(Context context) {
    this(context, null);
  }

  public WearableListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutManager(new LinearLayoutManager(context));
    // Rows are only told which one is nearest the centre. Unlike the library's list, nothing here
    // snaps a row to the centre when scrolling stops.
    addOnScrollListener(new OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        notifyCenterProximity(true);
      }
    });
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    notifyCenterProximity(false);
  }

  private void notifyCenterProximity(boolean animate) {
    View central = null;
    int nearest = Integer.MAX_VALUE;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int distance = Math.abs((child.getTop() + child.getBottom() - getHeight()) / 2);
      if (distance < nearest) {
        nearest = distance;
        central = child;
      }
    }
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      ((ViewHolder) getChildViewHolder(child)).onCenterProximity(child == central, animate);
    }
  }

  public abstract static class Adapter extends RecyclerView.Adapter<ViewHolder> {
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
      super(itemView);
    }

    protected void onCenterProximity(boolean isCentralItem, boolean animate) {
    }
  }
}
