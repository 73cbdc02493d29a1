/*
 * Binds the notifications switch from the notification settings layout to the fragment's
 * notificationsEnabled field, and clears that reference on unbind. If the id is missing, binding
 * fails with a message naming the field.
 */
package de.dalvezo.adevital.views.settings.notification_settings;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class NotificationSettingsFragment$$ViewBinder<T extends NotificationSettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notificationsEnabled, "field 'notificationsEnabled'");
    target.notificationsEnabled = finder.castView(view, R.id.notificationsEnabled, "field 'notificationsEnabled'");
  }

  @Override public void unbind(T target) {
    target.notificationsEnabled = null;
  }
}
