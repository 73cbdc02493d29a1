/*
 * Connects a GenderViewHolder to its row view: bind finds the label and the spinner by id, failing
 * with the quoted description when one is missing, and unbind clears both fields.
 */
package de.dalvezo.adevital.widgets.user_info.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class GenderViewHolder$$ViewBinder<T extends GenderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menuName, "field 'menuName'");
    target.menuName = finder.castView(view, R.id.menuName, "field 'menuName'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
  }

  @Override public void unbind(T target) {
    target.menuName = null;
    target.spinner = null;
  }
}
