/*
 * Screen for picking the power-nap alarm time. Once its view exists it injects its presenter and
 * hands itself over. The presenter then pushes a starting time back through displayPreviousTime. A
 * click on the set-alarm view sends the picker's hour and minute to the presenter.
 */
package de.dalvezo.adevital.views.power_nap.edit_alarm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseFragment;
import de.dalvezo.adevital.corelib.TimeFormat;
import de.dalvezo.adevital.widgets.AviTimePickerView;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class EditNapAlarmFragment extends BaseFragment implements IEditNapAlarmView {
  @Inject EditNapAlarmPresenter presenter;
  @Bind(R.id.timePickerView) AviTimePickerView timePickerView;

  @Override protected int getLayoutId() {
    return R.layout.fragment_edit_nap_alarm;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection has to come before takeView, because presenter stays null until the component
    // fills it.
    createFragmentComponent().inject(this);
    presenter.takeView(this);
    setTitle(R.string.power_nap);
  }

  @Override public void displayPreviousTime(DateTime dateTime, TimeFormat timeFormat) {
    timePickerView.setTime(dateTime, timeFormat);
  }

  @OnClick(R.id.setAlarm) void setAlarm() {
    // Only the hour and minute are read, so no date is passed on.
    presenter.setAlarm(timePickerView.getHour(), timePickerView.getMinute());
  }
}
