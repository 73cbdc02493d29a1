/*
 * Binds step four's layout. The connect TextView is stored in the fragment's field and also gets a
 * click listener, while the skip view only gets a listener. Both listeners are debounced.
 */
package de.dalvezo.adevital.views.walkthrough.step_4;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class WalkthroughStepFourFragment_GoogleFitPermissions$$ViewBinder<T extends WalkthroughStepFourFragment_GoogleFitPermissions> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.connect, "field 'connect' and method 'connect'");
    // castView checks that the found view fits the field's type and throws with the given
    // description if it does not.
    target.connect = finder.castView(view, R.id.connect, "field 'connect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.connect();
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
   * Clears the only stored view reference, so connect must not be used after unbinding.
   */
  @Override public void unbind(T target) {
    target.connect = null;
  }
}
