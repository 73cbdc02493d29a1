/*
 * Generated ButterKnife binder for ADEWeightPicker: bind finds the three number pickers and the OK
 * button in the inflated view, assigns the pickers to the dialog's package-private fields and
 * wires the button to onWeightChosen, while unbind clears the picker fields again.
 */
package de.dalvezo.adevital.widgets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class ADEWeightPicker$$ViewBinder<T extends ADEWeightPicker> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weightMain, "field 'weightMain'");
    target.weightMain = finder.castView(view, R.id.weightMain, "field 'weightMain'");
    view = finder.findRequiredView(source, R.id.weightFraction, "field 'weightFraction'");
    target.weightFraction = finder.castView(view, R.id.weightFraction, "field 'weightFraction'");
    view = finder.findRequiredView(source, R.id.weightUnit, "field 'weightUnit'");
    target.weightUnit = finder.castView(view, R.id.weightUnit, "field 'weightUnit'");
    // The OK button is not kept in a field; it only gets a debouncing click listener, which
    // filters rapid repeated taps before calling onWeightChosen.
    view = finder.findRequiredView(source, R.id.ok, "method 'onWeightChosen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWeightChosen();
      }
    });
  }

  @Override public void unbind(T target) {
    target.weightMain = null;
    target.weightFraction = null;
    target.weightUnit = null;
  }
}
