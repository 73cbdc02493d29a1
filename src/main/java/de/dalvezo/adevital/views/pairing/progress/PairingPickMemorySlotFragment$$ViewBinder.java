/*
 * Finds the memory-slot spinner, casts it and stores it in the fragment's pairingMemorySlot field,
 * then binds the reserve button to onReserveSlot through a debounced click listener. unbind clears
 * the field so the fragment stops holding the view after unbinding.
 */
package de.dalvezo.adevital.views.pairing.progress;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class PairingPickMemorySlotFragment$$ViewBinder<T extends de.dalvezo.adevital.views.pairing.progress.PairingPickMemorySlotFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pairingMemorySlotSpinner, "field 'pairingMemorySlot'");
    target.pairingMemorySlot = finder.castView(view, R.id.tv_pairingMemorySlotSpinner, "field 'pairingMemorySlot'");
    view = finder.findRequiredView(source, R.id.reserveSlot, "method 'onReserveSlot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReserveSlot();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pairingMemorySlot = null;
  }
}
