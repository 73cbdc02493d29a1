/*
 * Finds the device icon, description and close button of the pairing-invitation card through
 * ButterKnife's Finder and stores them on PairingInvitationViewHolder. The close button's click is
 * wired by the holder's bind, not here, and unbind nulls all three fields.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class PairingInvitationViewHolder$$ViewBinder<T extends PairingInvitationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deviceIcon, "field 'deviceIcon'");
    target.deviceIcon = finder.castView(view, R.id.deviceIcon, "field 'deviceIcon'");
    view = finder.findRequiredView(source, R.id.deviceDesc, "field 'deviceDesc'");
    target.deviceDesc = finder.castView(view, R.id.deviceDesc, "field 'deviceDesc'");
    view = finder.findRequiredView(source, R.id.closeBtn, "field 'closeBtn'");
    target.closeBtn = finder.castView(view, R.id.closeBtn, "field 'closeBtn'");
  }

  @Override public void unbind(T target) {
    target.deviceIcon = null;
    target.deviceDesc = null;
    target.closeBtn = null;
  }
}
