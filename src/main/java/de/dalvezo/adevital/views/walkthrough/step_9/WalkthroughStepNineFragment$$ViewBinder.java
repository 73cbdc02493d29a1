/*
 * Wires step nine's enableBluetooth and skipStep views to the fragment methods of the same names.
 * Each goes through a debounced click listener, so repeated quick taps trigger one call.
 */
package de.dalvezo.adevital.views.walkthrough.step_9;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class WalkthroughStepNineFragment$$ViewBinder<T extends WalkthroughStepNineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws at bind time if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.enableBluetooth, "method 'enableBluetooth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.enableBluetooth();
      }
    });
    view = finder.findRequiredView(source, R.id.skipStep, "method 'skipStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipStep();
      }
    });
  }

  /**
   * No field was bound, so there is nothing to clear.
   */
  @Override public void unbind(T target) {
  }
}
