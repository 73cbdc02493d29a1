/*
 * Shows a PairingInvitationModel by putting its icon and description resource ids on the row's two
 * views.
 */
package de.dalvezo.adevital.views.settings.main_settings.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.main_screen.models.PairingInvitationModel;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;

/**
 * Invitation to pair a kind of device that has none paired yet.
 */
public class PairingViewHolder extends BaseViewHolder<PairingInvitationModel> {

    @Bind(R.id.deviceIcon) ImageView deviceIcon;
    @Bind(R.id.deviceDesc) TextView deviceDesc;

    public PairingViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(PairingInvitationModel model) {
        deviceIcon.setImageResource(model.deviceIconResId);
        // The description is a string resource id, so TextView looks up the text itself. An id
        // that is not a string resource fails here at runtime.
        deviceDesc.setText(model.deviceDescResId);
    }
}
