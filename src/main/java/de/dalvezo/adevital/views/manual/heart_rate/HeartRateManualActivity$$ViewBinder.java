/*
 * Wires the heart-rate entry layout to its activity. bind runs the base binder, then looks up the
 * timestamp label and heart-rate field by id and stores them on the target. Taps on the save and
 * date-time controls are routed to the activity's methods through debouncing listeners. unbind
 * clears the two view fields after the base class has cleared its own.
 */
package de.dalvezo.adevital.views.manual.heart_rate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.manual.BaseManualActivity$$ViewBinder;

public class HeartRateManualActivity$$ViewBinder<T extends HeartRateManualActivity> extends BaseManualActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the inflated layout, so each id bound here
    // must exist in it.
    view = finder.findRequiredView(source, R.id.timestamp, "field 'timestamp'");
    target.timestamp = finder.castView(view, R.id.timestamp, "field 'timestamp'");
    view = finder.findRequiredView(source, R.id.heartRateField, "field 'heartRateField'");
    target.heartRateField = finder.castView(view, R.id.heartRateField, "field 'heartRateField'");
    view = finder.findRequiredView(source, R.id.saveMeasurement, "method 'saveMeasurement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveMeasurement();
      }
    });
    view = finder.findRequiredView(source, R.id.bmpDateTime, "method 'openDateTimePicker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openDateTimePicker();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.timestamp = null;
    target.heartRateField = null;
  }
}
