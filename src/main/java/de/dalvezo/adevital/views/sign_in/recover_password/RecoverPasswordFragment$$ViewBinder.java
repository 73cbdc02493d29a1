/*
 * Connects the recovery fragment to its inflated layout: stores the email field on the fragment
 * and routes taps on the recover button to recoverPassword().
 */
package de.dalvezo.adevital.views.sign_in.recover_password;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class RecoverPasswordFragment$$ViewBinder<T extends de.dalvezo.adevital.views.sign_in.recover_password.RecoverPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws, naming the field in its message, if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.recoverPassword, "method 'recoverPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.recoverPassword();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the button listener stays attached to its view.
    target.email = null;
  }
}
