/*
 * Connects NotificationEditorActivity's layout views to its fields. bind looks up each of four ids
 * as required, casts the view to its widget type and assigns the field. It also sends save-button
 * clicks to the activity's saveNotification method. unbind clears the same four fields. bind has
 * to run after the layout is set, because findRequiredView throws when an id is absent.
 */
package de.dalvezo.adevital.views.habits.notification_editor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.AviAwareToolbar;
import de.dalvezo.adevital.widgets.AviButton;
import de.dalvezo.adevital.widgets.AviSwitch;
import de.dalvezo.adevital.widgets.AviTimePickerView;

public class NotificationEditorActivity$$ViewBinder<T extends de.dalvezo.adevital.views.habits.notification_editor.NotificationEditorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notificationEnabled, "field 'notificationEnabled'");
    target.notificationEnabled = finder.<AviSwitch>castView(view, R.id.notificationEnabled, "field 'notificationEnabled'");
    // The description string names both the field and the click method. It appears in the error if
    // the view cannot be found.
    view = finder.findRequiredView(source, R.id.saveNotification, "field 'saveNotification' and method 'saveNotification'");
    target.saveNotification = finder.<AviButton>castView(view, R.id.saveNotification, "field 'saveNotification'");
    // The debouncing listener drops repeated clicks that arrive before the current one is handled.
    // Without it, one fast double tap could call saveNotification twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.saveNotification();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar'");
    target.toolbar = finder.<AviAwareToolbar>castView(view, R.id.toolbar_standard, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.timePickerView, "field 'timePickerView'");
    target.timePickerView = finder.<AviTimePickerView>castView(view, R.id.timePickerView, "field 'timePickerView'");
  }

  /**
   * This only nulls the field references. The click listener set on the save button stays attached
   * to that view.
   */
  @Override public void unbind(T target) {
    target.notificationEnabled = null;
    target.saveNotification = null;
    target.toolbar = null;
    target.timePickerView = null;
  }
}
