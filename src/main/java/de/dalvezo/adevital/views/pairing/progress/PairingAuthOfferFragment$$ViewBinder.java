/*
 * Wires the decline, register and sign-in buttons of the auth offer layout to the fragment's
 * matching methods. findRequiredView fails when an id is missing from the layout, naming the
 * quoted method in its message. Each listener is a DebouncingOnClickListener, which ignores clicks
 * that follow too quickly on one another so a double tap cannot trigger navigation twice.
 */
package de.dalvezo.adevital.views.pairing.progress;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class PairingAuthOfferFragment$$ViewBinder<T extends de.dalvezo.adevital.views.pairing.progress.PairingAuthOfferFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.decline, "method 'onOfferDeclined'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfferDeclined();
      }
    });
    view = finder.findRequiredView(source, R.id.register, "method 'onRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.signIn, "method 'onSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignIn();
      }
    });
  }

  /**
   * Nothing to release: only click listeners are set and no fields of the target are bound.
   */
  @Override
  public void unbind(T target) {
  }
}
