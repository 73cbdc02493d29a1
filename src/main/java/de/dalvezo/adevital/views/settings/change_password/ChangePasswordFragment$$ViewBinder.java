/*
 * Wires the change-password layout into a ChangePasswordFragment. It looks up the three password
 * fields by id and casts them into the fragment's fields, then makes the change-password button
 * call changePassword(). findRequiredView fails when an id is missing from the inflated layout,
 * and the descriptive string names the field or method in that error.
 */
package de.dalvezo.adevital.views.settings.change_password;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class ChangePasswordFragment$$ViewBinder<T extends ChangePasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.currentPassword, "field 'currentPassword'");
    target.currentPassword = finder.castView(view, R.id.currentPassword, "field 'currentPassword'");
    view = finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.newPassword, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.newPasswordAgain, "field 'newPasswordAgain'");
    target.newPasswordAgain = finder.castView(view, R.id.newPasswordAgain, "field 'newPasswordAgain'");
    view = finder.findRequiredView(source, R.id.changePassword, "method 'changePassword'");
    // The debouncing listener filters out clicks that follow too quickly, so a fast double tap
    // does not submit the change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  /**
   * Only the three field references are cleared. The button's listener is left on its view.
   */
  @Override public void unbind(T target) {
    target.currentPassword = null;
    target.newPassword = null;
    target.newPasswordAgain = null;
  }
}
