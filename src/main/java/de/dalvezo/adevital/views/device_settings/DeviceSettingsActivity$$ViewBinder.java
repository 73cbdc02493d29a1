/*
 * Wires the device settings screen's views into the activity: six fields are looked up and cast,
 * and four buttons get click listeners that call the activity's unpair, goBack, onNeedHelpClicked
 * and onUserManualClicked. DebouncingOnClickListener drops clicks arriving in quick succession, so
 * a double tap on unpair does not open two dialogs. unbind clears only the fields; the click
 * listeners stay attached to their views.
 */
package de.dalvezo.adevital.views.device_settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.SyncInfoWidget;

public class DeviceSettingsActivity$$ViewBinder<T extends de.dalvezo.adevital.views.device_settings.DeviceSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.syncInfoWidget, "field 'syncInfoWidget'");
    target.syncInfoWidget = finder.castView(view, R.id.syncInfoWidget, "field 'syncInfoWidget'");
    view = finder.findRequiredView(source, R.id.deviceName, "field 'deviceName'");
    target.deviceName = finder.castView(view, R.id.deviceName, "field 'deviceName'");
    view = finder.findRequiredView(source, R.id.deviceIcon, "field 'deviceIcon'");
    target.deviceIcon = finder.castView(view, R.id.deviceIcon, "field 'deviceIcon'");
    view = finder.findRequiredView(source, R.id.items, "field 'items'");
    target.items = finder.castView(view, R.id.items, "field 'items'");
    view = finder.findRequiredView(source, R.id.notificationItems, "field 'notificationItems'");
    target.notificationItems = finder.castView(view, R.id.notificationItems, "field 'notificationItems'");
    view = finder.findRequiredView(source, R.id.notificationLayout, "field 'notificationLayout'");
    // notificationLayout is kept as a plain View, so no cast is needed; the activity only changes
    // its visibility.
    target.notificationLayout = view;
    // The description string names the target method and appears in the error if the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.unpair, "method 'unpair'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.unpair();
      }
    });
    view = finder.findRequiredView(source, R.id.goBack, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    // The two help entries call separate activity methods, which the activity routes to the same
    // presenter call.
    view = finder.findRequiredView(source, R.id.needHelp, "method 'onNeedHelpClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNeedHelpClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.userManual, "method 'onUserManualClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUserManualClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.syncInfoWidget = null;
    target.deviceName = null;
    target.deviceIcon = null;
    target.items = null;
    target.notificationItems = null;
    target.notificationLayout = null;
  }
}
