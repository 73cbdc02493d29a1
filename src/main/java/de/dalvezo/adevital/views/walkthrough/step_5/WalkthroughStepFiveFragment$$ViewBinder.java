/*
 * Binds the step-five fragment's views by id and wires clicks on birthday, height, weight, finish
 * and the unit label to the fragment's matching methods. The gender chooser is bound but gets no
 * click handler here. unbind clears every bound field so the fragment holds no views after
 * teardown.
 */
package de.dalvezo.adevital.views.walkthrough.step_5;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class WalkthroughStepFiveFragment$$ViewBinder<T extends de.dalvezo.adevital.views.walkthrough.step_5.WalkthroughStepFiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding with the quoted description if the layout lacks this id, so
    // each id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.genderChooser, "field 'genderChooser'");
    target.genderChooser = finder.castView(view, R.id.genderChooser, "field 'genderChooser'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'openBirthdayChooser'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    // The debouncing listener drops a repeat click that arrives right after another, so a double
    // tap does not open two chooser dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openBirthdayChooser();
      }
    });
    view = finder.findRequiredView(source, R.id.height, "field 'height' and method 'openHeightChooser'");
    target.height = finder.castView(view, R.id.height, "field 'height'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openHeightChooser();
      }
    });
    view = finder.findRequiredView(source, R.id.weight, "field 'weight' and method 'openWeightChooser'");
    target.weight = finder.castView(view, R.id.weight, "field 'weight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openWeightChooser();
      }
    });
    view = finder.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'finish'");
    target.btnFinish = finder.castView(view, R.id.btnFinish, "field 'btnFinish'");
    // Debounced too, so a double tap on finish does not run the presenter's finish and navigation
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish();
      }
    });
    // The unit label is a plain clickable text view; each click toggles the unit system rather
    // than opening a picker.
    view = finder.findRequiredView(source, R.id.unitsSelector, "field 'unitsSelector' and method 'onUnitSystemChanged'");
    target.unitsSelector = finder.castView(view, R.id.unitsSelector, "field 'unitsSelector'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUnitSystemChanged();
      }
    });
  }

  /**
   * Only nulls the fields; the click listeners stay on the views, which are expected to be
   * discarded with the view hierarchy.
   */
  @Override public void unbind(T target) {
    target.genderChooser = null;
    target.birthday = null;
    target.height = null;
    target.weight = null;
    target.btnFinish = null;
    target.unitsSelector = null;
  }
}
