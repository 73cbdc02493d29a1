/*
 * Shows one switch row per notification setting in a RecyclerView and passes each toggle back to
 * the presenter. Each view holder is created with the adapter itself as its listener, so a flip in
 * any row reaches onSettingChanged, which forwards the type and new state to
 * DeviceSettingsPresenter. The list is stored as passed, not copied.
 */
package de.dalvezo.adevital.views.device_settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.dalvezo.adevital.R;

import java.util.List;

public class DeviceNotificationSettingsAdapter extends RecyclerView.Adapter<DeviceNotificationSettingsViewHolder>
        implements DeviceNotificationSettingsViewHolder.DeviceNotificationSettingsListener {

    private final List<DeviceNotificationSettingsModel> models;
    private final DeviceSettingsPresenter presenter;

    public DeviceNotificationSettingsAdapter(List<DeviceNotificationSettingsModel> models,
            DeviceSettingsPresenter presenter) {
        this.models = models;
        this.presenter = presenter;
    }

    @Override
    public DeviceNotificationSettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.listitem_device_notification_settings_item, parent, false);

        // Passing this as the listener makes the adapter the single sink for every row's toggle.
        return new DeviceNotificationSettingsViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(DeviceNotificationSettingsViewHolder holder, int position) {
        holder.bind(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onSettingChanged(DeviceNotificationSettingsModel.NotificationType notificationType, boolean isOn) {
        // The model's stored state is not updated here; the presenter receives only the type and
        // the new value.
        presenter.onDeviceNotificationSettingsChanged(notificationType, isOn);
    }
}
