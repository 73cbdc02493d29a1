/*
 * Binds PasscodeLockFragment's hint, passcode field, fingerprint hint and unlock button to their
 * layout ids with ButterKnife, and routes unlock clicks to target.unlock(). unbind nulls the four
 * fields.
 */
package de.dalvezo.adevital.views.lock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class PasscodeLockFragment$$ViewBinder<T extends PasscodeLockFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.passcodeField, "field 'passcodeField'");
    target.passcodeField = finder.castView(view, R.id.passcodeField, "field 'passcodeField'");
    view = finder.findRequiredView(source, R.id.fingerprintHint, "field 'fingerprintHint'");
    target.fingerprintHint = finder.castView(view, R.id.fingerprintHint, "field 'fingerprintHint'");
    // The unlock view is looked up once and used both as a field and as the click source. The
    // description names both uses, so a missing id reports each of them.
    view = finder.findRequiredView(source, R.id.unlock, "field 'unlock' and method 'unlock'");
    target.unlock = finder.castView(view, R.id.unlock, "field 'unlock'");
    // Debouncing drops a click that follows another too closely, so a double tap does not run
    // unlock twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.unlock();
      }
    });
  }

  @Override public void unbind(T target) {
    target.hint = null;
    target.passcodeField = null;
    target.fingerprintHint = null;
    target.unlock = null;
  }
}
