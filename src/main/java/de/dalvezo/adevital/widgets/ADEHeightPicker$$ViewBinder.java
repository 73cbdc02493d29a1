/*
 * Connects an ADEHeightPicker to its layout: bind looks up both pickers and the ok button in
 * source, and unbind clears the picker fields again.
 */
package de.dalvezo.adevital.widgets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class ADEHeightPicker$$ViewBinder<T extends ADEHeightPicker> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each of these
    // three views must exist in the layout.
    view = finder.findRequiredView(source, R.id.heightMain, "field 'heightMain'");
    target.heightMain = finder.castView(view, R.id.heightMain, "field 'heightMain'");
    view = finder.findRequiredView(source, R.id.heightUnit, "field 'heightUnit'");
    target.heightUnit = finder.castView(view, R.id.heightUnit, "field 'heightUnit'");
    view = finder.findRequiredView(source, R.id.ok, "method 'onHeightChosen'");
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // reports the height only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHeightChosen();
      }
    });
  }

  @Override public void unbind(T target) {
    target.heightMain = null;
    target.heightUnit = null;
  }
}
