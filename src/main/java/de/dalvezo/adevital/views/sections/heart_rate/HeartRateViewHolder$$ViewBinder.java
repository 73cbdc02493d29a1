/*
 * Connects HeartRateViewHolder's six view fields to the views in an inflated row. bind looks each
 * view up by resource id and casts it to the field's type, and unbind clears the fields again.
 */
package de.dalvezo.adevital.views.sections.heart_rate;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.NormalityIndicatorSmall;

public class HeartRateViewHolder$$ViewBinder<T extends HeartRateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row; the quoted field name is used in
    // that error message.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    // castView converts the view to the field's declared type, reporting the same field name if
    // the cast fails.
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_primaryValue, "field 'tvHeartRate'");
    target.tvHeartRate = finder.castView(view, R.id.tv_primaryValue, "field 'tvHeartRate'");
    view = finder.findRequiredView(source, R.id.ni_normalityIndicatorTop, "field 'normalityIndicatorTop'");
    target.normalityIndicatorTop = finder.castView(view, R.id.ni_normalityIndicatorTop, "field 'normalityIndicatorTop'");
    view = finder.findRequiredView(source, R.id.ni_normalityTextTop, "field 'normalityTextTop'");
    target.normalityTextTop = finder.castView(view, R.id.ni_normalityTextTop, "field 'normalityTextTop'");
    view = finder.findRequiredView(source, R.id.ni_normalityIndicatorBottom, "field 'normalityIndicatorBottom'");
    target.normalityIndicatorBottom = finder.castView(view, R.id.ni_normalityIndicatorBottom, "field 'normalityIndicatorBottom'");
    view = finder.findRequiredView(source, R.id.ni_normalityTextBottom, "field 'normalityTextBottom'");
    target.normalityTextBottom = finder.castView(view, R.id.ni_normalityTextBottom, "field 'normalityTextBottom'");
  }

  @Override public void unbind(T target) {
    // Clearing each field drops the holder's references to the row's views.
    target.tvDate = null;
    target.tvHeartRate = null;
    target.normalityIndicatorTop = null;
    target.normalityTextTop = null;
    target.normalityIndicatorBottom = null;
    target.normalityTextBottom = null;
  }
}
