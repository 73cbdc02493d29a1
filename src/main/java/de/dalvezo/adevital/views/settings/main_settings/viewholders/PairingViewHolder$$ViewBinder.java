/*
 * Binds a pairing-invitation row's icon and description views into a PairingViewHolder, and clears
 * both references on unbind. If either id is missing from the layout, binding fails with a message
 * naming that field.
 */
package de.dalvezo.adevital.views.settings.main_settings.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class PairingViewHolder$$ViewBinder<T extends PairingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deviceIcon, "field 'deviceIcon'");
    target.deviceIcon = finder.castView(view, R.id.deviceIcon, "field 'deviceIcon'");
    view = finder.findRequiredView(source, R.id.deviceDesc, "field 'deviceDesc'");
    target.deviceDesc = finder.castView(view, R.id.deviceDesc, "field 'deviceDesc'");
  }

  @Override public void unbind(T target) {
    target.deviceIcon = null;
    target.deviceDesc = null;
  }
}
