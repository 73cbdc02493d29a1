/*
 * Binds the BpmManualActivity layout with ButterKnife. bind looks up six views by id and stores
 * them in the activity's fields, then attaches debounced click handlers that call saveMeasurement
 * and openDateTimePicker. unbind clears those fields again. Both methods first call the
 * BaseManualActivity binder, so the inherited fields are handled as well.
 */
package de.dalvezo.adevital.views.manual.bpm;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.manual.BaseManualActivity$$ViewBinder;

public class BpmManualActivity$$ViewBinder<T extends BpmManualActivity> extends BaseManualActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the shared fields are set before this subclass's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout;
    // castView then casts the found view to the field's type, such as TextView for timestamp.
    view = finder.findRequiredView(source, R.id.timestamp, "field 'timestamp'");
    target.timestamp = finder.castView(view, R.id.timestamp, "field 'timestamp'");
    view = finder.findRequiredView(source, R.id.systolicField, "field 'systolicField'");
    target.systolicField = finder.castView(view, R.id.systolicField, "field 'systolicField'");
    view = finder.findRequiredView(source, R.id.diastolicField, "field 'diastolicField'");
    target.diastolicField = finder.castView(view, R.id.diastolicField, "field 'diastolicField'");
    view = finder.findRequiredView(source, R.id.heartRateField, "field 'heartRateField'");
    target.heartRateField = finder.castView(view, R.id.heartRateField, "field 'heartRateField'");
    view = finder.findRequiredView(source, R.id.systolicUnitHint, "field 'systolicUnitHint'");
    target.systolicUnitHint = finder.castView(view, R.id.systolicUnitHint, "field 'systolicUnitHint'");
    view = finder.findRequiredView(source, R.id.diastolicUnitHint, "field 'diastolicUnitHint'");
    target.diastolicUnitHint = finder.castView(view, R.id.diastolicUnitHint, "field 'diastolicUnitHint'");
    view = finder.findRequiredView(source, R.id.saveMeasurement, "method 'saveMeasurement'");
    // The debouncing listener drops clicks that arrive in quick succession, which keeps a rapid
    // double tap from reaching doClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveMeasurement();
      }
    });
    view = finder.findRequiredView(source, R.id.bmpDateTime, "method 'openDateTimePicker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDateTimePicker();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Only the six view fields are cleared. The two click targets were never stored in fields, so
    // nothing here detaches their listeners.
    target.timestamp = null;
    target.systolicField = null;
    target.diastolicField = null;
    target.heartRateField = null;
    target.systolicUnitHint = null;
    target.diastolicUnitHint = null;
  }
}
