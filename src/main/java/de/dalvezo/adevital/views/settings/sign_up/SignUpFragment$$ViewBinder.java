/*
 * Wires SignUpFragment's form views and sign-up button to the fragment's layout. bind resolves
 * each required view by id and casts it into the matching field. It also attaches a debouncing
 * click listener to the sign-up button that calls signUp. unbind nulls the six view fields but
 * leaves the listener on the button.
 */
package de.dalvezo.adevital.views.settings.sign_up;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class SignUpFragment$$ViewBinder<T extends de.dalvezo.adevital.views.settings.sign_up.SignUpFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.passwordAgain, "field 'passwordAgain'");
    target.passwordAgain = finder.castView(view, R.id.passwordAgain, "field 'passwordAgain'");
    view = finder.findRequiredView(source, R.id.privacySwitch, "field 'privacySwitch'");
    target.privacySwitch = finder.castView(view, R.id.privacySwitch, "field 'privacySwitch'");
    view = finder.findRequiredView(source, R.id.subscribeSwitch, "field 'subscribeSwitch'");
    target.subscribeSwitch = finder.castView(view, R.id.subscribeSwitch, "field 'subscribeSwitch'");
    view = finder.findRequiredView(source, R.id.agreement, "field 'agreement'");
    target.agreement = finder.castView(view, R.id.agreement, "field 'agreement'");
    // The button is looked up only to attach its listener, so the fragment holds no field for it.
    view = finder.findRequiredView(source, R.id.signUp, "method 'signUp'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // two sign-up requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signUp();
      }
    });
  }

  @Override public void unbind(T target) {
    target.email = null;
    target.password = null;
    target.passwordAgain = null;
    target.privacySwitch = null;
    target.subscribeSwitch = null;
    target.agreement = null;
  }
}
