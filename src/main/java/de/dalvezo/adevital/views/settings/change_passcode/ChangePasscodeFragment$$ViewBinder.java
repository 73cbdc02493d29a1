/*
 * Binds the fragment's hint text, next button and passcode field to their views by id, routes taps
 * on the next button to onNextClicked, and clears all three references again in unbind.
 */
package de.dalvezo.adevital.views.settings.change_passcode;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.AviButton;
import de.dalvezo.adevital.widgets.EmojiPasscodeField;

public class ChangePasscodeFragment$$ViewBinder<T extends de.dalvezo.adevital.views.settings.change_passcode.ChangePasscodeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is missing from the inflated
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNextClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.passcodeField, "field 'passcodeField'");
    target.passcodeField = finder.castView(view, R.id.passcodeField, "field 'passcodeField'");
  }

  /**
   * Nulling the fields lets the fragment drop its references once its view is gone.
   */
  @Override public void unbind(T target) {
    target.hint = null;
    target.next = null;
    target.passcodeField = null;
  }
}
