/*
 * Hooks step seven's useFingerprint and skip views to the fragment methods of the same names
 * through debounced click listeners. No view is kept in a field.
 */
package de.dalvezo.adevital.views.walkthrough.step_7;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class WalkthroughStepSevenFragment$$ViewBinder<T extends WalkthroughStepSevenFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required: if the layout lacks either, bind throws with the given description.
    view = finder.findRequiredView(source, R.id.useFingerprint, "method 'useFingerprint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.useFingerprint();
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
   * Empty because bind stored no fields.
   */
  @Override public void unbind(T target) {
  }
}
