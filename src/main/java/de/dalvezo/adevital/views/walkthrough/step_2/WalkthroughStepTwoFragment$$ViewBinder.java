/*
 * Connects the showStates and skip views of step two's layout to the fragment methods of the same
 * names. Each handler is wrapped in ButterKnife's debouncing listener, so a quick double tap
 * yields one call.
 */
package de.dalvezo.adevital.views.walkthrough.step_2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class WalkthroughStepTwoFragment$$ViewBinder<T extends WalkthroughStepTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the string names the binding in
    // that error.
    view = finder.findRequiredView(source, R.id.showStates, "method 'showStates'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showStates();
      }
    });
    view = finder.findRequiredView(source, R.id.skip, "method 'skip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skip();
      }
    });
  }

  /**
   * Nothing to clear here, because bind set only click listeners and no fragment fields.
   */
  @Override public void unbind(T target) {
  }
}
