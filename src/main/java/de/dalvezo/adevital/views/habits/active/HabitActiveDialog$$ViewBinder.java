/*
 * Binds HabitActiveDialog's views and click handlers by id. bind looks up eight required views,
 * casts each to its field's type, and wires three buttons to dialog methods through debouncing
 * listeners. unbind clears the view fields again. bind must run before the fields are read.
 */
package de.dalvezo.adevital.views.habits.active;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class HabitActiveDialog$$ViewBinder<T extends HabitActiveDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source, naming the field in its
    // message; castView then casts to the field's type and fails with the same description on a
    // mismatch.
    view = finder.findRequiredView(source, R.id.habitIcon, "field 'icon'");
    target.icon = finder.castView(view, R.id.habitIcon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.habitTitle, "field 'title'");
    target.title = finder.castView(view, R.id.habitTitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.habitTextShort, "field 'textShort'");
    target.textShort = finder.castView(view, R.id.habitTextShort, "field 'textShort'");
    view = finder.findRequiredView(source, R.id.habitTextLong, "field 'textLong'");
    target.textLong = finder.castView(view, R.id.habitTextLong, "field 'textLong'");
    view = finder.findRequiredView(source, R.id.habitToday, "field 'today'");
    target.today = finder.castView(view, R.id.habitToday, "field 'today'");
    view = finder.findRequiredView(source, R.id.habitGoal, "field 'goal'");
    target.goal = finder.castView(view, R.id.habitGoal, "field 'goal'");
    view = finder.findRequiredView(source, R.id.habitStreak, "field 'streak'");
    target.streak = finder.castView(view, R.id.habitStreak, "field 'streak'");
    view = finder.findRequiredView(source, R.id.habitProgress, "field 'progress'");
    target.progress = finder.castView(view, R.id.habitProgress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.breakHabit, "method 'breakHabit'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap does not run breakHabit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.breakHabit();
      }
    });
    view = finder.findRequiredView(source, R.id.habitSettings, "method 'openSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on the views and still reference
   * the dialog.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.title = null;
    target.textShort = null;
    target.textLong = null;
    target.today = null;
    target.goal = null;
    target.streak = null;
    target.progress = null;
  }
}
