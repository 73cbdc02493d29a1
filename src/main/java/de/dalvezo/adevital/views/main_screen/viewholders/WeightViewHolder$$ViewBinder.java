/*
 * Looks up the weight card's six text views through ButterKnife's Finder and stores them on
 * WeightViewHolder. Clicks on the manual-input view go to onManualInputRequested through a
 * debouncing listener. unbind nulls all six fields.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class WeightViewHolder$$ViewBinder<T extends WeightViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.tv_weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.tv_bmi, "field 'bmi'");
    target.bmi = finder.castView(view, R.id.tv_bmi, "field 'bmi'");
    view = finder.findRequiredView(source, R.id.tv_bodyFat, "field 'fat'");
    target.fat = finder.castView(view, R.id.tv_bodyFat, "field 'fat'");
    view = finder.findRequiredView(source, R.id.tv_weightProgressThisWeek, "field 'weightProgress'");
    target.weightProgress = finder.castView(view, R.id.tv_weightProgressThisWeek, "field 'weightProgress'");
    // The click callback takes no argument, so the clicked view p0 is dropped here. The holder
    // passes its own weightManualInput field on instead.
    view = finder.findRequiredView(source, R.id.tv_WeightManualInput, "field 'weightManualInput' and method 'onManualInputRequested'");
    target.weightManualInput = finder.castView(view, R.id.tv_WeightManualInput, "field 'weightManualInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onManualInputRequested();
      }
    });
  }

  /**
   * Clears every field that bind set, so the holder no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.date = null;
    target.weight = null;
    target.bmi = null;
    target.fat = null;
    target.weightProgress = null;
    target.weightManualInput = null;
  }
}
