/*
 * Wires a FoundDeviceFragment to its inflated layout. It finds the found-device text and image
 * views by id, casts them into the fragment's fields, and puts debouncing click listeners on the
 * confirm and search-again views that call back into the fragment. unbind clears only the two view
 * fields, and the listeners stay on the views.
 */
package de.dalvezo.adevital.views.pairing.scanning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class FoundDeviceFragment$$ViewBinder<T extends FoundDeviceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted description
    // names the failing binding in the message.
    view = finder.findRequiredView(source, R.id.tv_foundDeviceText, "field 'tvFoundDevice'");
    target.tvFoundDevice = finder.castView(view, R.id.tv_foundDeviceText, "field 'tvFoundDevice'");
    view = finder.findRequiredView(source, R.id.iv_deviceImage, "field 'ivDeviceImage'");
    target.ivDeviceImage = finder.castView(view, R.id.iv_deviceImage, "field 'ivDeviceImage'");
    // The click-only views are not kept in a field, so one local variable is reused for each
    // lookup.
    view = finder.findRequiredView(source, R.id.confirmDeviceFound, "method 'onConfirmDeviceFound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmDeviceFound();
      }
    });
    view = finder.findRequiredView(source, R.id.searchAnotherDevice, "method 'onSearchForAnotherDevice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearchForAnotherDevice();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvFoundDevice = null;
    target.ivDeviceImage = null;
  }
}
