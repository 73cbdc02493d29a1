/*
 * Butter Knife view binder for SyncInfoWidget. bind finds each of the five views by id in source,
 * casts it to its field's type and assigns it to the target; unbind sets the same fields back to
 * null. Every lookup uses findRequiredView, so a layout lacking one of these ids makes binding
 * fail with a message naming the field, and castView reports a view of the wrong type the same
 * way.
 */
package de.dalvezo.adevital.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.battery.BatteryView;

public class SyncInfoWidget$$ViewBinder<T extends SyncInfoWidget> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lastSyncDate, "field 'lastSyncDate'");
    target.lastSyncDate = (TextView) finder.castView(view, R.id.lastSyncDate, "field 'lastSyncDate'");
    view = finder.findRequiredView(source, R.id.battery, "field 'battery'");
    target.battery = (BatteryView) finder.castView(view, R.id.battery, "field 'battery'");
    view = finder.findRequiredView(source, R.id.batteryPercent, "field 'batteryPercent'");
    target.batteryPercent = (TextView) finder.castView(view, R.id.batteryPercent, "field 'batteryPercent'");
    view = finder.findRequiredView(source, R.id.syncingLayout, "field 'syncingLayout'");
    target.syncingLayout = (LinearLayout) finder.castView(view, R.id.syncingLayout, "field 'syncingLayout'");
    view = finder.findRequiredView(source, R.id.notSynced, "field 'notSynced'");
    target.notSynced = (TextView) finder.castView(view, R.id.notSynced, "field 'notSynced'");
  }

  @Override public void unbind(T target) {
    target.lastSyncDate = null;
    target.battery = null;
    target.batteryPercent = null;
    target.syncingLayout = null;
    target.notSynced = null;
  }
}
