/*
 * Wires the welcome step's R.id.start view to the fragment's start method. There are no bound
 * fields, so unbind has nothing to clear.
 */
package de.dalvezo.adevital.views.walkthrough.step_0;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class WalkthroughStepZeroFragment$$ViewBinder<T extends WalkthroughStepZeroFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start, "method 'start'");
    // The listener is debounced, so a quick double tap calls start only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
