/*
 * Butter Knife binder for the passcode screen. bind finds three views in the source, stores them
 * in the fragment's fields and routes clicks on the change-passcode row to changePasscode().
 * unbind clears all three fields.
 */
package de.dalvezo.adevital.views.settings.passcode_fingerprint;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class PasscodeFingerprintFragment$$ViewBinder<T extends PasscodeFingerprintFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required; the text names the field, and the method where one is bound, that
    // needed the id.
    view = finder.findRequiredView(source, R.id.passcodeLock, "field 'passcodeLock'");
    target.passcodeLock = finder.castView(view, R.id.passcodeLock, "field 'passcodeLock'");
    view = finder.findRequiredView(source, R.id.changePasscode, "field 'changePasscode' and method 'changePasscode'");
    // No castView is needed because this field is a plain View.
    target.changePasscode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePasscode();
      }
    });
    view = finder.findRequiredView(source, R.id.fingerprintLock, "field 'fingerprintLock'");
    target.fingerprintLock = finder.castView(view, R.id.fingerprintLock, "field 'fingerprintLock'");
  }

  @Override public void unbind(T target) {
    target.passcodeLock = null;
    target.changePasscode = null;
    target.fingerprintLock = null;
  }
}
