/*
 * Connects the five row widgets of a blood pressure list item to the holder's package-private
 * fields by view ID, and clears them again on unbind. Each lookup goes through findRequiredView,
 * so an ID missing from the layout fails at bind time with the quoted field name in the message.
 * castView then checks that the found view has the declared widget type.
 */
package de.dalvezo.adevital.views.sections.blood_pressure;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.NormalityIndicatorSmall;

public class BloodPressureViewHolder$$ViewBinder<T extends de.dalvezo.adevital.views.sections.blood_pressure.BloodPressureViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These IDs must stay in step with the @Bind annotations in BloodPressureViewHolder; the
    // generic layout slots are reused here, with the primary value for the pressure and the two
    // secondary slots for pulse and state text.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_primaryValue, "field 'tvBbloodPressure'");
    target.tvBbloodPressure = (TextView) finder.castView(view, R.id.tv_primaryValue, "field 'tvBbloodPressure'");
    view = finder.findRequiredView(source, R.id.tv_secondaryValueTop, "field 'tvPulseRate'");
    target.tvPulseRate = (TextView) finder.castView(view, R.id.tv_secondaryValueTop, "field 'tvPulseRate'");
    view = finder.findRequiredView(source, R.id.tv_secondaryValueBottom, "field 'tvStateDetection'");
    target.tvStateDetection = (TextView) finder.castView(view, R.id.tv_secondaryValueBottom, "field 'tvStateDetection'");
    view = finder.findRequiredView(source, R.id.ni_normalityIndicatorTop, "field 'normalityIndicatorTop'");
    target.normalityIndicatorTop = (NormalityIndicatorSmall) finder.castView(view, R.id.ni_normalityIndicatorTop, "field 'normalityIndicatorTop'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views; a later bind of the model
   * would hit null fields until bind on this binder runs again.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvBbloodPressure = null;
    target.tvPulseRate = null;
    target.tvStateDetection = null;
    target.normalityIndicatorTop = null;
  }
}
