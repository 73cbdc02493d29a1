/*
 * Binds UserInfoFragment's list and hint fields to the views with ids userInfo and hint, casting
 * each to its field type. The quoted field names label the error that ButterKnife raises when a
 * required view is missing.
 */
package de.dalvezo.adevital.widgets.user_info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class UserInfoFragment$$ViewBinder<T extends UserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userInfo, "field 'userInfo'");
    target.userInfo = finder.castView(view, R.id.userInfo, "field 'userInfo'");
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.hint, "field 'hint'");
  }

  /**
   * Clearing both fields drops the fragment's references to the destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.userInfo = null;
    target.hint = null;
  }
}
