/*
 * Wires the step-three fragment's view fields from its inflated layout and attaches the button's
 * click handler, then clears those fields on unbind. bind must run before any of the fragment's
 * view fields are used; a missing view id makes findRequiredView fail instead of leaving a field
 * null.
 */
package de.dalvezo.adevital.views.walkthrough.step_3;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class WalkthroughStepThreeFragment$$ViewBinder<T extends de.dalvezo.adevital.views.walkthrough.step_3.WalkthroughStepThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.swipeHint, "field 'swipeHint'");
    target.swipeHint = finder.castView(view, R.id.swipeHint, "field 'swipeHint'");
    // The gotIt view is both the button field and the click source, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.gotIt, "field 'button' and method 'navigateToNextStep'");
    target.button = finder.castView(view, R.id.gotIt, "field 'button'");
    // The debouncing listener keeps rapid repeat taps from calling navigateToNextStep more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.navigateToNextStep();
      }
    });
  }

  /**
   * Nulls every bound field so the fragment keeps no stale views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.pager = null;
    target.indicator = null;
    target.swipeHint = null;
    target.button = null;
  }
}
