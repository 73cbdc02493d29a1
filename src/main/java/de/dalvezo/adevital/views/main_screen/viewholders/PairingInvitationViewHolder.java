/*
 * Shows a card that invites the user to pair a device. Its icon and text come as resource ids from
 * a PairingInvitationModel. A close button reports the card's adapter position to a dismiss
 * listener. Of the two constructor listeners, the first goes to the base class and the second is
 * kept here for dismissal.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.main_screen.models.PairingInvitationModel;

public class PairingInvitationViewHolder extends AMainScreenViewHolder<PairingInvitationModel> {

    @Bind(R.id.deviceIcon)
    ImageView deviceIcon;
    @Bind(R.id.deviceDesc)
    TextView deviceDesc;
    @Bind(R.id.closeBtn)
    ImageView closeBtn;

    OnClickListener<Integer> onDismissListener;

    public PairingInvitationViewHolder(View itemView, OnClickListener<Integer> onInvitationUnsetClickListener, OnClickListener<Integer> listener) {
        super(itemView, onInvitationUnsetClickListener);
        this.onDismissListener = listener;

    }

    @Nullable
    @Override
    public AssociatedScreen section() {
        return null;
    }

    @Override
    public void bind(PairingInvitationModel pairingInvitationModel, NormalityZoneProvider zoneProvider, ValueFormatter valueFormatter) {
        super.bind(pairingInvitationModel, zoneProvider, valueFormatter);

        deviceIcon.setImageResource(pairingInvitationModel.deviceIconResId);
        deviceDesc.setText(pairingInvitationModel.deviceDescResId);

        // A fresh listener replaces the old one on each bind. It reads getAdapterPosition at click
        // time, so a recycled holder reports its current position. That value is RecyclerView's
        // NO_POSITION if the item has just been removed.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismissListener.onClick(getAdapterPosition());
            }
        });
    }
}
