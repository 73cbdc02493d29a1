/*
 * A RecyclerView subclass whose three constructors pass their arguments unchanged to RecyclerView;
 * it overrides nothing, so it behaves like a plain RecyclerView in code and in layout XML.
 */
package de.dalvezo.adevital.views.main_screen;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class TouchThruRecyclerView extends RecyclerView {
  public TouchThruRecyclerView(Context context) {
    super(context);
  }

  public TouchThruRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public TouchThruRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
