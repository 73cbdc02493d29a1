/*
 * Binds a paired-device row's icon, name and last-sync views from the row layout into a
 * PairedDeviceViewHolder, and nulls them again on unbind. Each id must exist in the row layout,
 * because findRequiredView fails otherwise with a message naming the missing field.
 */
package de.dalvezo.adevital.views.settings.main_settings.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class PairedDeviceViewHolder$$ViewBinder<T extends PairedDeviceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deviceIcon, "field 'deviceIcon'");
    target.deviceIcon = finder.castView(view, R.id.deviceIcon, "field 'deviceIcon'");
    view = finder.findRequiredView(source, R.id.deviceName, "field 'deviceName'");
    target.deviceName = finder.castView(view, R.id.deviceName, "field 'deviceName'");
    view = finder.findRequiredView(source, R.id.lastSync, "field 'lastSync'");
    target.lastSync = finder.castView(view, R.id.lastSync, "field 'lastSync'");
  }

  @Override public void unbind(T target) {
    target.deviceIcon = null;
    target.deviceName = null;
    target.lastSync = null;
  }
}
