/*
 * Finds the four number pickers of an AviDateTimePickerView by resource id and stores them in its
 * fields, while unbind sets them back to null. No click handler is attached here; the view sets
 * its own value-change listeners after binding.
 */
package de.dalvezo.adevital.widgets;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class AviDateTimePickerView$$ViewBinder<T extends de.dalvezo.adevital.widgets.AviDateTimePickerView> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if a picker id is missing from the inflated layout, so every field
    // is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.hour, "field 'hour'");
    target.hour = finder.castView(view, R.id.hour, "field 'hour'");
    view = finder.findRequiredView(source, R.id.minute, "field 'minute'");
    target.minute = finder.castView(view, R.id.minute, "field 'minute'");
    view = finder.findRequiredView(source, R.id.dayTime, "field 'dayTime'");
    target.dayTime = finder.castView(view, R.id.dayTime, "field 'dayTime'");
  }

  @Override
  public void unbind(T target) {
    target.date = null;
    target.hour = null;
    target.minute = null;
    target.dayTime = null;
  }
}
