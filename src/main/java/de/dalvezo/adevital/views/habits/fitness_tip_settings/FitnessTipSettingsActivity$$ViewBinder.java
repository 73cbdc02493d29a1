/*
 * Binds the toolbar and reminders list of a FitnessTipSettingsActivity by view id and sends clicks
 * on the add-reminder view to its addReminder method. unbind clears the two fields again.
 */
package de.dalvezo.adevital.views.habits.fitness_tip_settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class FitnessTipSettingsActivity$$ViewBinder<T extends FitnessTipSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_standard, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.remindersList, "field 'remindersList'");
    target.remindersList = finder.castView(view, R.id.remindersList, "field 'remindersList'");
    view = finder.findRequiredView(source, R.id.addReminder, "method 'addReminder'");
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // starts only one add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addReminder();
      }
    });
  }

  /**
   * Only the two fields are cleared. The click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.remindersList = null;
  }
}
