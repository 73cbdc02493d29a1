/*
 * Connects an AviTextChooser to its inflated layout: bind finds the leftChoice and rightChoice
 * views in source, stores them in the target's fields and sends their clicks to the matching
 * handlers, while unbind clears both fields. findRequiredView fails when an id is absent, so the
 * layout must contain both views.
 */
package de.dalvezo.adevital.widgets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class AviTextChooser$$ViewBinder<T extends AviTextChooser> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftChoice, "field 'leftChoice' and method 'onLeftChoiceClicked'");
    target.leftChoice = finder.castView(view, R.id.leftChoice, "field 'leftChoice'");
    // Clicks pass through a DebouncingOnClickListener, which drops rapid repeat clicks before the
    // target handler is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLeftChoiceClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rightChoice, "field 'rightChoice' and method 'onRightChoiceClicked'");
    target.rightChoice = finder.castView(view, R.id.rightChoice, "field 'rightChoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRightChoiceClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.leftChoice = null;
    target.rightChoice = null;
  }
}
