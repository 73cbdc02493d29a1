/*
 * Connects ChangeEmailFragment to its inflated layout. bind looks up the two input fields and the
 * current-email label by id and casts them into the fragment's fields. It also wires the change
 * button to changeEmail through a debouncing click listener. unbind clears the three view fields
 * again.
 */
package de.dalvezo.adevital.views.settings.change_email;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class ChangeEmailFragment$$ViewBinder<T extends ChangeEmailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the field name in the message
    // identifies which binding broke.
    view = finder.findRequiredView(source, R.id.newEmail, "field 'newEmail'");
    target.newEmail = finder.castView(view, R.id.newEmail, "field 'newEmail'");
    view = finder.findRequiredView(source, R.id.newEmailAgain, "field 'newEmailAgain'");
    target.newEmailAgain = finder.castView(view, R.id.newEmailAgain, "field 'newEmailAgain'");
    view = finder.findRequiredView(source, R.id.email, "field 'currentEmail'");
    target.currentEmail = finder.castView(view, R.id.email, "field 'currentEmail'");
    view = finder.findRequiredView(source, R.id.changeEmail, "method 'changeEmail'");
    // The debouncing listener ignores taps that come in quick succession, so a double tap calls
    // changeEmail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeEmail();
      }
    });
  }

  /**
   * Only the three view fields are cleared; the listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.newEmail = null;
    target.newEmailAgain = null;
    target.currentEmail = null;
  }
}
