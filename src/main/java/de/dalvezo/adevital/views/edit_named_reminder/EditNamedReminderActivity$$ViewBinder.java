/*
 * Wires the edit-reminder screen's views into the activity's fields by layout id and attaches the
 * save button's click handler. unbind clears the same six fields so the activity stops referring
 * to the views.
 */
package de.dalvezo.adevital.views.edit_named_reminder;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.AviAwareToolbar;
import de.dalvezo.adevital.widgets.AviButton;
import de.dalvezo.adevital.widgets.AviDateTimePickerView;
import de.dalvezo.adevital.widgets.AviEditText;

public class EditNamedReminderActivity$$ViewBinder<T extends EditNamedReminderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_standard, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.addOrEditReminder, "field 'addOrEditReminderBtn' and method 'addOrEditReminder'");
    target.addOrEditReminderBtn = finder.castView(view, R.id.addOrEditReminder, "field 'addOrEditReminderBtn'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrEditReminder();
      }
    });
    view = finder.findRequiredView(source, R.id.rootContainer, "field 'rootContainer'");
    // rootContainer is a plain View, so no cast is needed.
    target.rootContainer = view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.dateTimePicker, "field 'dateTimePickerView'");
    target.dateTimePickerView = finder.castView(view, R.id.dateTimePicker, "field 'dateTimePickerView'");
    view = finder.findRequiredView(source, R.id.reminderTitle, "field 'reminderTitle'");
    target.reminderTitle = finder.castView(view, R.id.reminderTitle, "field 'reminderTitle'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.addOrEditReminderBtn = null;
    target.rootContainer = null;
    target.scrollView = null;
    target.dateTimePickerView = null;
    target.reminderTitle = null;
  }
}
