/*
 * Resolves the six heart-rate card views through ButterKnife's Finder and stores them in
 * HeartRateViewHolder's fields. Two of these views are NormalityIndicatorSmall widgets. No click
 * handler is attached here, and unbind clears every field that bind set.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.NormalityIndicatorSmall;

public class HeartRateViewHolder$$ViewBinder<T extends HeartRateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_heartRate, "field 'heartRate'");
    target.heartRate = finder.castView(view, R.id.tv_heartRate, "field 'heartRate'");
    view = finder.findRequiredView(source, R.id.tv_maxPulse, "field 'maxPulse'");
    target.maxPulse = finder.castView(view, R.id.tv_maxPulse, "field 'maxPulse'");
    view = finder.findRequiredView(source, R.id.tv_minPulse, "field 'minPulse'");
    target.minPulse = finder.castView(view, R.id.tv_minPulse, "field 'minPulse'");
    // castView casts the view to the field's declared type. The layout view with this id must
    // therefore be a NormalityIndicatorSmall, or binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.ni_normalityIndicatorPulseMaxToday, "field 'normalityIndicatorMaxPulse'");
    target.normalityIndicatorMaxPulse = finder.castView(view, R.id.ni_normalityIndicatorPulseMaxToday, "field 'normalityIndicatorMaxPulse'");
    view = finder.findRequiredView(source, R.id.ni_normalityIndicatorPulseMinToday, "field 'normalityIndicatorMinPulse'");
    target.normalityIndicatorMinPulse = finder.castView(view, R.id.ni_normalityIndicatorPulseMinToday, "field 'normalityIndicatorMinPulse'");
  }

  /**
   * Nulls exactly the fields bind assigned; the holder must be bound again before its views are
   * used.
   */
  @Override public void unbind(T target) {
    target.date = null;
    target.heartRate = null;
    target.maxPulse = null;
    target.minPulse = null;
    target.normalityIndicatorMaxPulse = null;
    target.normalityIndicatorMinPulse = null;
  }
}
