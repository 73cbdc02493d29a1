/*
 * Shows a list of device setting rows, each inflated from listitem_device_settings_item and filled
 * by DeviceSettingsViewHolder.bind. Unlike the notification adapter it takes no listener, so rows
 * report nothing back.
 */
package de.dalvezo.adevital.views.device_settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.dalvezo.adevital.R;

import java.util.List;

public class DeviceSettingsAdapter extends RecyclerView.Adapter<DeviceSettingsViewHolder> {

    private final List<DeviceSettingsModel> models;

    public DeviceSettingsAdapter(List<DeviceSettingsModel> models) {
        this.models = models;
    }

    @Override
    public DeviceSettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still using the parent's layout params.
        return new DeviceSettingsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_device_settings_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceSettingsViewHolder holder, int position) {
        holder.bind(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
