/*
 * Binds the two buttons of the profile step to the fragment's handlers, reusing one local for both
 * lookups. With no bound fields, unbind is empty.
 */
package de.dalvezo.adevital.views.walkthrough.step_1;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class WalkthroughStepOneFragment$$ViewBinder<T extends WalkthroughStepOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, so both buttons must exist in the step's
    // layout.
    view = finder.findRequiredView(source, R.id.startWithoutAccount, "method 'startWithoutAccount'");
    // The handler is debounced, so a double tap does not run it twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startWithoutAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.signIn, "method 'signIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signIn();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
