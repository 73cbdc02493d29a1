/*
 * Finds the menuName and name views of a UserNameViewHolder in the source and assigns them; unbind
 * clears both fields.
 */
package de.dalvezo.adevital.widgets.user_info.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class UserNameViewHolder$$ViewBinder<T extends UserNameViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required; a missing id fails with the field name in the message.
    view = finder.findRequiredView(source, R.id.menuName, "field 'menuName'");
    target.menuName = finder.castView(view, R.id.menuName, "field 'menuName'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.menuName = null;
    target.name = null;
  }
}
