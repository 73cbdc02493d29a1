/*
 * RecyclerView adapter for the settings device list, which mixes pairing invitations and paired
 * devices in one ordered list. getItemViewType maps each item to type 0 or 1, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder binds the model and attaches a click handler.
 * Clicks log an analytics event and navigate through SettingsNavigator. The add methods append
 * items, clear empties the list, and each of them refreshes the whole list.
 */
package de.dalvezo.adevital.views.settings.main_settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.main_screen.models.PairingInvitationModel;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;
import de.dalvezo.adevital.views.settings.SettingsNavigator;
import de.dalvezo.adevital.views.settings.main_settings.models.DeviceInfoModel;
import de.dalvezo.adevital.views.settings.main_settings.viewholders.PairedDeviceViewHolder;
import de.dalvezo.adevital.views.settings.main_settings.viewholders.PairingViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DevicesAdapter extends RecyclerView.Adapter<BaseViewHolder> implements OnClickListener<PairingInvitationModel> {

    /**
     * Holds only PairingInvitationModel and DeviceInfoModel objects, because the two add methods
     * are the only way items get in.
     */
    private List<Object> models = new ArrayList<>();

    /**
     * Opens the settings of the clicked device, identified by its deviceAddress.
     */
    private OnClickListener<DeviceInfoModel> deviceInfoModelOnClickListener = new OnClickListener<DeviceInfoModel>() {
        @Override
        public void onClick(DeviceInfoModel source) {
            navigator.navigateToDeviceSettingsInfo(source.deviceAddress);
        }
    };

    private final SettingsNavigator navigator;
    private final Analytics analytics;

    @Inject
    public DevicesAdapter(SettingsNavigator navigator, Analytics analytics) {
        this.navigator = navigator;
        this.analytics = analytics;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder holder;
        // The view type comes from getItemViewType, so the cases here must match the numbers it
        // returns.
        switch (viewType) {
            case 0: // pairing invitation
                holder = new PairingViewHolder(inflater.inflate(R.layout.listitem_settings_pairing_invitation, parent, false));
                break;
            case 1: // paired device
                holder = new PairedDeviceViewHolder(inflater.inflate(R.layout.listitem_paired_device, parent, false));
                break;
            default:
                // Unreachable with the current getItemViewType, which returns only 0 or 1.
                throw new IllegalStateException("holder is not implemented");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final Object model = models.get(position);
        // Each holder type is expected to accept the model that matches its view type.
        holder.bind(model);

        if (model instanceof PairingInvitationModel) {
            // A new listener replaces the old one on every bind, so a recycled row always acts on
            // its current model.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final PairingInvitationModel invitationModel = (PairingInvitationModel) model;
                    analytics.event(R.string.screen_settings,
                            R.string.event_settings_click_banner, invitationModel.deviceType.toString());
                    // Delegates to the adapter's own onClick, after the event has been logged.
                    DevicesAdapter.this.onClick(invitationModel);
                }
            });
        } else if (model instanceof DeviceInfoModel) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DeviceInfoModel infoModel = (DeviceInfoModel) model;
                    // Navigation happens before the analytics event here, the reverse of the
                    // invitation case.
                    deviceInfoModelOnClickListener.onClick(infoModel);

                    analytics.event(R.string.screen_settings,
                            R.string.event_settings_open_device_settings, infoModel.deviceName);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        final Object item = models.get(position);
        if (item instanceof PairingInvitationModel) {
            return 0;
        } else if (item instanceof DeviceInfoModel) {
            return 1;
        } else {
            // Any other type falls back to the pairing layout, though the add methods never insert
            // one.
            return 0;
        }
    }

    public void add(DeviceInfoModel model) {
        models.add(model);
        // notifyDataSetChanged rebinds every row, not just the appended one.
        notifyDataSetChanged();
    }

    public void add(PairingInvitationModel model) {
        models.add(model);
        notifyDataSetChanged();
    }

    public void clear() {
        models.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onClick(PairingInvitationModel source) {
        // Opens the pairing landing screen for the invitation's device type.
        navigator.navigateToPairingLanding(source.deviceType);
    }
}
