/*
 * Connects an AviTimePickerView to its inflated children: bind finds the hour, minute and dayTime
 * pickers by id in source and stores them in the target, and unbind sets all three to null.
 * dayTime is required too, even when it stays hidden.
 */
package de.dalvezo.adevital.widgets;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class AviTimePickerView$$ViewBinder<T extends AviTimePickerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hour, "field 'hour'");
    target.hour = finder.castView(view, R.id.hour, "field 'hour'");
    view = finder.findRequiredView(source, R.id.minute, "field 'minute'");
    target.minute = finder.castView(view, R.id.minute, "field 'minute'");
    view = finder.findRequiredView(source, R.id.dayTime, "field 'dayTime'");
    target.dayTime = finder.castView(view, R.id.dayTime, "field 'dayTime'");
  }

  @Override public void unbind(T target) {
    target.hour = null;
    target.minute = null;
    target.dayTime = null;
  }
}
