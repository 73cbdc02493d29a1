// Stand-in for android.support.wearable.view.BoxInsetLayout (Wearable Support Library, not served
// by Maven Central): a FrameLayout that, on a round screen, pads its children into the square
// that fits inside the circle.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BoxInsetLayout extends FrameLayout {

  public BoxInsetLayout(Context context) {
    this(context, null);
  }

  public BoxInsetLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (getResources().getConfiguration().isScreenRound()) {
      int inset = (int) (MeasureSpec.getSize(widthMeasureSpec) * (1 - Math.sqrt(0.5)) / 2);
      setPadding(inset, inset, inset, inset);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
