/*
 * Connects EditAlarmActivity's layout to its fields and handlers through ButterKnife. bind looks
 * up each view by id in the given source and stores the toolbar, the save label and the time
 * label. It routes clicks and the seven day checkboxes' check changes to the activity's methods.
 * It then collects the day checkboxes into the days array in Monday-to-Sunday order, which is the
 * order the activity's index mapping and the presenter's weekday array also use. unbind clears
 * only the stored fields; the listeners set here stay attached to the views.
 */
package de.dalvezo.adevital.views.alarms_sync;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

public class EditAlarmActivity$$ViewBinder<T extends EditAlarmActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception that names the description string when the id is
        // absent from the layout, so every id used here must exist in activity_edit_alarm.
        view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar'");
        target.toolbar = finder.<AviAwareToolbar>castView(view, R.id.toolbar_standard, "field 'toolbar'");
        // One view is both the saveAlarm field and the click target for onSaveEdit, which is why
        // the description names both.
        view = finder.findRequiredView(source, R.id.saveAlarm, "field 'saveAlarm' and method 'onSaveEdit'");
        target.saveAlarm = finder.<TextView>castView(view, R.id.saveAlarm, "field 'saveAlarm'");
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
        // double tap does not save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSaveEdit();
            }
        });
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.<TextView>castView(view, R.id.time, "field 'time'");
        // A check-change listener fires only when a box actually changes state. When display
        // checks boxes for an existing alarm, each newly checked day is therefore echoed back into
        // the presenter through onDayChanged.
        view = finder.findRequiredView(source, R.id.mon, "method 'onDayChanged'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onDayChanged(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.tue, "method 'onDayChanged'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onDayChanged(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.wed, "method 'onDayChanged'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onDayChanged(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.thu, "method 'onDayChanged'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onDayChanged(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.fri, "method 'onDayChanged'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onDayChanged(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.sat, "method 'onDayChanged'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onDayChanged(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.sun, "method 'onDayChanged'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onDayChanged(p0, p1);
            }
        });
        // The pick-time view is looked up only to attach the listener; no field keeps a reference
        // to it.
        view = finder.findRequiredView(source, R.id.pickTime, "method 'onPickTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onPickTime();
            }
        });
        // These lookups repeat the same ids used above. Array position 0 is Monday and 6 is
        // Sunday, and display relies on that order when it indexes days[i].
        target.days = ButterKnife.Finder.arrayOf(
                finder.<CheckBox>findRequiredView(source, R.id.mon, "field 'days'"),
                finder.<CheckBox>findRequiredView(source, R.id.tue, "field 'days'"),
                finder.<CheckBox>findRequiredView(source, R.id.wed, "field 'days'"),
                finder.<CheckBox>findRequiredView(source, R.id.thu, "field 'days'"),
                finder.<CheckBox>findRequiredView(source, R.id.fri, "field 'days'"),
                finder.<CheckBox>findRequiredView(source, R.id.sat, "field 'days'"),
                finder.<CheckBox>findRequiredView(source, R.id.sun, "field 'days'")
        );
    }

    /**
     * Listeners are not removed here, so a late callback still reaches the target after its fields
     * have been set to null.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.saveAlarm = null;
        target.time = null;
        target.days = null;
    }
}
