/*
 * Attaches a debounced click listener to the accept button of the legal notice layout that calls
 * the fragment's onAccept; a missing id makes binding fail with the quoted description. unbind is
 * empty because no fields are bound.
 */
package de.dalvezo.adevital.views.pairing.progress;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class PairingDisclaimerFragment$$ViewBinder<T extends de.dalvezo.adevital.views.pairing.progress.PairingDisclaimerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.acceptLegalNotice, "method 'onAccept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccept();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
