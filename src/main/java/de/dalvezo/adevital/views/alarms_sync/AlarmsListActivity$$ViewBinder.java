/*
 * Connects AlarmsListActivity's bound fields and click handlers to views found in the given
 * source. bind looks up each required view by id and casts it to the field's type. It attaches
 * debouncing click listeners: the add button calls openAddAlarm, and each of the three alarm
 * groups calls onEditAlarm with the clicked view. The alarm groups, time labels and day labels are
 * gathered into three-element lists in slot order 1, 2, 3, which the activity indexes by alarm
 * number minus one. unbind clears the view fields.
 */
package de.dalvezo.adevital.views.alarms_sync;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

public class AlarmsListActivity$$ViewBinder<T extends AlarmsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Required lookups fail with the quoted field or method description when the id is absent from
    // the inflated layout, so every id used here must exist there.
    view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_standard, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.alarmsList, "field 'alarmsList'");
    target.alarmsList = finder.castView(view, R.id.alarmsList, "field 'alarmsList'");
    view = finder.findRequiredView(source, R.id.addAlarm, "field 'addAlarmBtn' and method 'openAddAlarm'");
    target.addAlarmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.openAddAlarm();
      }
    });
    // Each listener passes the clicked view itself, so onEditAlarm can work out the slot from that
    // view's id.
    view = finder.findRequiredView(source, R.id.alarm1, "method 'onEditAlarm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onEditAlarm(view);
      }
    });
    view = finder.findRequiredView(source, R.id.alarm2, "method 'onEditAlarm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onEditAlarm(view);
      }
    });
    view = finder.findRequiredView(source, R.id.alarm3, "method 'onEditAlarm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onEditAlarm(view);
      }
    });
    // List order matters: index 0 holds alarm1, so alarm number 2 maps to index 1 in all three
    // lists.
    target.alarmGroups = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.alarm1, "field 'alarmGroups'"), 
        finder.<View>findRequiredView(source, R.id.alarm2, "field 'alarmGroups'"), 
        finder.<View>findRequiredView(source, R.id.alarm3, "field 'alarmGroups'")
    );
    target.tvAlarms = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_alarm1_time, "field 'tvAlarms'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_alarm2_time, "field 'tvAlarms'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_alarm3_time, "field 'tvAlarms'")
    );
    target.tvAlarmsDays = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_alarm1_days, "field 'tvAlarmsDays'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_alarm2_days, "field 'tvAlarmsDays'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_alarm3_days, "field 'tvAlarmsDays'")
    );
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.alarmsList = null;
    target.addAlarmBtn = null;
    target.alarmGroups = null;
    target.tvAlarms = null;
    target.tvAlarmsDays = null;
  }
}
