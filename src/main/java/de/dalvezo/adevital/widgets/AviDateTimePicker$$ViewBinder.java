/*
 * Looks up the four number-picker views of an AviDateTimePicker by resource id, casts them into
 * the target's package-visible fields and routes clicks on the OK view to the target's
 * onDateTimePicked. bind has to run before the target reads those fields, and unbind sets them
 * back to null so the target stops holding the views.
 */
package de.dalvezo.adevital.widgets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class AviDateTimePicker$$ViewBinder<T extends de.dalvezo.adevital.widgets.AviDateTimePicker> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the field in the message, so a layout
    // without one of these views fails here and does not leave a null field.
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.hour, "field 'hour'");
    target.hour = finder.castView(view, R.id.hour, "field 'hour'");
    view = finder.findRequiredView(source, R.id.minute, "field 'minute'");
    target.minute = finder.castView(view, R.id.minute, "field 'minute'");
    view = finder.findRequiredView(source, R.id.dayTime, "field 'dayTime'");
    target.dayTime = finder.castView(view, R.id.dayTime, "field 'dayTime'");
    view = finder.findRequiredView(source, R.id.ok, "method 'onDateTimePicked'");
    // The debouncing listener drops rapid repeat clicks, so one double tap does not deliver the
    // picked time twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateTimePicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are cleared, and the click listener stays set on the OK view itself.
    target.date = null;
    target.hour = null;
    target.minute = null;
    target.dayTime = null;
  }
}
