/*
 * Binds ActionViewHolder's action field to the TextView with id action in the row view, failing
 * with the quoted field name if that view is missing. unbind clears the field again.
 */
package de.dalvezo.adevital.views.main_screen.actions_state;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class ActionViewHolder$$ViewBinder<T extends ActionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.action, "field 'action'");
    target.action = (TextView) finder.castView(view, R.id.action, "field 'action'");
  }

  @Override public void unbind(T target) {
    target.action = null;
  }
}
