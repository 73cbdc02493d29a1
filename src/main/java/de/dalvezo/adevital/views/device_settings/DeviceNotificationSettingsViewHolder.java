/*
 * Renders one notification setting as a title and a switch, and reports user toggles to a
 * listener. bind sets the text and checked state, then attaches a fresh change listener that
 * captures the model, so the reported type matches the row currently shown. The adapter implements
 * the listener interface.
 */
package de.dalvezo.adevital.views.device_settings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;

public class DeviceNotificationSettingsViewHolder extends BaseViewHolder<DeviceNotificationSettingsModel> {

    public interface DeviceNotificationSettingsListener {
        void onSettingChanged(DeviceNotificationSettingsModel.NotificationType notificationType, boolean isOn);
    }

    private final DeviceNotificationSettingsListener listener;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.switchView)
    SwitchCompat switchView;

    public DeviceNotificationSettingsViewHolder(View itemView, DeviceNotificationSettingsListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final DeviceNotificationSettingsModel model) {
        title.setText(model.getTitle());
        // Detaching the old listener first keeps setChecked from firing for the previous model
        // when a recycled view is rebound; without it, rebinding would send a false toggle to the
        // presenter.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(model.isOn());

        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With a null listener, a toggle only changes the switch visually.
                if (listener != null) {
                    listener.onSettingChanged(model.getNotificationType(), isChecked);
                }
            }
        });
    }
}
