/*
 * Looks up the title text view and the switch in a row's view and assigns them to the holder's
 * fields, then clears them on unbind. This binding must run before the holder's bind method uses
 * either field.
 */
package de.dalvezo.adevital.views.device_settings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class DeviceNotificationSettingsViewHolder$$ViewBinder<T extends de.dalvezo.adevital.views.device_settings.DeviceNotificationSettingsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so the row layout must contain
    // both ids.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.switchView, "field 'switchView'");
    target.switchView = finder.castView(view, R.id.switchView, "field 'switchView'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.switchView = null;
  }
}
