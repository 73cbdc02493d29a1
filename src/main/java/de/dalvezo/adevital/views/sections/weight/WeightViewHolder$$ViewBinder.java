/*
 * Looks up each view the weight row holder needs in the given source by resource id, casts it to
 * the field's type and assigns it to the matching field of the target. unbind clears the same six
 * fields.
 */
package de.dalvezo.adevital.views.sections.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.NormalityIndicatorSmall;

public class WeightViewHolder$$ViewBinder<T extends WeightViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the field when the id is absent from source.
   * castView checks the found view against the field's declared type, so a layout whose id points
   * to another widget type fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_primaryValue, "field 'tvPrimary'");
    target.tvPrimary = finder.castView(view, R.id.tv_primaryValue, "field 'tvPrimary'");
    view = finder.findRequiredView(source, R.id.tv_secondaryValueTop, "field 'tvSecondaryTop'");
    target.tvSecondaryTop = finder.castView(view, R.id.tv_secondaryValueTop, "field 'tvSecondaryTop'");
    view = finder.findRequiredView(source, R.id.tv_secondaryValueBotttom, "field 'tvSecondaryBottom'");
    target.tvSecondaryBottom = finder.castView(view, R.id.tv_secondaryValueBotttom, "field 'tvSecondaryBottom'");
    view = finder.findRequiredView(source, R.id.ni_normalityIndicatorTop, "field 'normalityIndicatorTop'");
    target.normalityIndicatorTop = finder.castView(view, R.id.ni_normalityIndicatorTop, "field 'normalityIndicatorTop'");
    view = finder.findRequiredView(source, R.id.ni_normalityIndicatorBottom, "field 'normalityIndicatorBottom'");
    target.normalityIndicatorBottom = finder.castView(view, R.id.ni_normalityIndicatorBottom, "field 'normalityIndicatorBottom'");
  }

  /**
   * Nulls every reference that bind set, so the holder stops holding the views; the fields have to
   * be bound again before the holder is used.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvPrimary = null;
    target.tvSecondaryTop = null;
    target.tvSecondaryBottom = null;
    target.normalityIndicatorTop = null;
    target.normalityIndicatorBottom = null;
  }
}
