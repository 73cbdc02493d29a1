/*
 * Fills and clears the three views of a reminder item holder. name and date are cast to TextView,
 * while divider is a plain View.
 */
package de.dalvezo.adevital.views.named_reminders.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class NamedReminderItemViewHolder$$ViewBinder<T extends NamedReminderItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // No castView is needed here because the divider field is typed View.
    target.divider = view;
  }

  @Override public void unbind(T target) {
    // unbind nulls all three fields so the holder stops referencing the item's views.
    target.name = null;
    target.date = null;
    target.divider = null;
  }
}
