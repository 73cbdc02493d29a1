/*
 * Binds the device-settings and done buttons of the finished layout to the fragment's
 * navigateToSettings and finishPairing through debounced click listeners. Either id missing from
 * the layout makes binding fail with the quoted method description. unbind is empty because only
 * listeners are set.
 */
package de.dalvezo.adevital.views.pairing.progress;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class PairingFinishedFragment$$ViewBinder<T extends de.dalvezo.adevital.views.pairing.progress.PairingFinishedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gotoDeviceSettings, "method 'navigateToSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.done, "method 'finishPairing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPairing();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
