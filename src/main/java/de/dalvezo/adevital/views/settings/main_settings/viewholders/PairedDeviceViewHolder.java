/*
 * Shows one DeviceInfoModel in a list row by copying its icon resource and two texts onto the
 * bound views as given.
 */
package de.dalvezo.adevital.views.settings.main_settings.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;
import de.dalvezo.adevital.views.settings.main_settings.models.DeviceInfoModel;

public class PairedDeviceViewHolder extends BaseViewHolder<DeviceInfoModel> {

    @Bind(R.id.deviceIcon) ImageView deviceIcon;
    @Bind(R.id.deviceName) TextView deviceName;
    @Bind(R.id.lastSync) TextView lastSync;

    public PairedDeviceViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Rows are reused by the list, so all three views are set on every bind, which overwrites
     * whatever the previous device showed.
     */
    @Override
    public void bind(DeviceInfoModel model) {
        deviceIcon.setImageResource(model.deviceIcon);
        deviceName.setText(model.deviceName);
        lastSync.setText(model.lastSync);
    }
}
