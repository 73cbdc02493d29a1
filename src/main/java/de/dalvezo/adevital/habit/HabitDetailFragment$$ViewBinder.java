/*
 * Wires the detail fragment's four view fields from a layout root and clears them again. bind
 * looks up each id with findRequiredView and casts the view to the field's type; unbind nulls the
 * same fields so the fragment no longer holds its views.
 */
package de.dalvezo.adevital.habit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.HabitProgressIndicator;

public class HabitDetailFragment$$ViewBinder<T extends HabitDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id R.id.icon feeds the field hpi; the quoted text names that field in the finder's error
    // message when the view cannot be found.
    view = finder.findRequiredView(source, R.id.icon, "field 'hpi'");
    target.hpi = finder.<HabitProgressIndicator>castView(view, R.id.icon, "field 'hpi'");
    view = finder.findRequiredView(source, R.id.tvStreak, "field 'tvStreak'");
    target.tvStreak = finder.<TextView>castView(view, R.id.tvStreak, "field 'tvStreak'");
    view = finder.findRequiredView(source, R.id.tvToday, "field 'tvToday'");
    target.tvToday = finder.<TextView>castView(view, R.id.tvToday, "field 'tvToday'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.hpi = null;
    target.tvStreak = null;
    target.tvToday = null;
    target.tvTitle = null;
  }
}
