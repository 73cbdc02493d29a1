/*
 * Connects TrackableHabitSettingsActivity to its inflated layout through ButterKnife. bind looks
 * up each required view by id, casts it into the matching package-visible field and wires the save
 * button to target.save(). unbind clears those four fields so the activity no longer holds the
 * views after teardown.
 */
package de.dalvezo.adevital.views.habits.habit_settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class TrackableHabitSettingsActivity$$ViewBinder<T extends TrackableHabitSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_standard, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.goal, "field 'goal'");
    target.goal = finder.castView(view, R.id.goal, "field 'goal'");
    view = finder.findRequiredView(source, R.id.notificationEnabled, "field 'notificationEnabled'");
    target.notificationEnabled = finder.castView(view, R.id.notificationEnabled, "field 'notificationEnabled'");
    view = finder.findRequiredView(source, R.id.notificationsList, "field 'notificationsList'");
    target.notificationsList = finder.castView(view, R.id.notificationsList, "field 'notificationsList'");
    view = finder.findRequiredView(source, R.id.save, "method 'save'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not call save() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.goal = null;
    target.notificationEnabled = null;
    target.notificationsList = null;
  }
}
