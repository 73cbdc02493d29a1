/*
 * ButterKnife binder for the views shared by every interval row. It finds each view by id and
 * casts the text views to TextView. unbind nulls all six references.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class BaseActivityIntervalModelVH$$ViewBinder<T extends BaseActivityIntervalModelVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A required lookup fails if the id is missing from the inflated layout, with the description
    // string naming the field.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_steps, "field 'tvSteps'");
    target.tvSteps = finder.castView(view, R.id.tv_steps, "field 'tvSteps'");
    view = finder.findRequiredView(source, R.id.tv_calories, "field 'tvCalories'");
    target.tvCalories = finder.castView(view, R.id.tv_calories, "field 'tvCalories'");
    // The distance field is bound to the view with id tv_secondaryTextBottom.
    view = finder.findRequiredView(source, R.id.tv_secondaryTextBottom, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_secondaryTextBottom, "field 'tvDistance'");
    // Both dividers are stored as plain Views, so no cast is needed.
    view = finder.findRequiredView(source, R.id.dividerFull, "field 'dividerFull'");
    target.dividerFull = view;
    view = finder.findRequiredView(source, R.id.dividerHalf, "field 'dividerHalf'");
    target.dividerHalf = view;
  }

  /**
   * Clears every reference set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvSteps = null;
    target.tvCalories = null;
    target.tvDistance = null;
    target.dividerFull = null;
    target.dividerHalf = null;
  }
}
