/*
 * Binds and releases the header holder's TextView. bind finds R.id.header in the source and casts
 * it into the field, and unbind sets the field back to null.
 */
package de.dalvezo.adevital.views.named_reminders.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class NamedReminderHeaderViewHolder$$ViewBinder<T extends NamedReminderHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when R.id.header is missing.
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
  }

  @Override public void unbind(T target) {
    target.header = null;
  }
}
