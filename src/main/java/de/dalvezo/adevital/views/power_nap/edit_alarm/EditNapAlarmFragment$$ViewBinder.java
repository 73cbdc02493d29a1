/*
 * Connects an EditNapAlarmFragment to its inflated layout. bind finds the time picker by id, casts
 * it into the fragment's field, and routes clicks on the set-alarm view to the fragment's
 * setAlarm. unbind clears the picker field.
 */
package de.dalvezo.adevital.views.power_nap.edit_alarm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.AviTimePickerView;

public class EditNapAlarmFragment$$ViewBinder<T extends de.dalvezo.adevital.views.power_nap.edit_alarm.EditNapAlarmFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timePickerView, "field 'timePickerView'");
    target.timePickerView = (AviTimePickerView) finder.castView(view, R.id.timePickerView, "field 'timePickerView'");
    view = finder.findRequiredView(source, R.id.setAlarm, "method 'setAlarm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setAlarm();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.timePickerView = null;
  }
}
