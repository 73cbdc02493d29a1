/*
 * Row holder for the device settings list. bind writes a DeviceSettingsModel's left and right
 * strings into the text views with ids left and right.
 */
package de.dalvezo.adevital.views.device_settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.main_screen.viewholders.BaseViewHolder;

public class DeviceSettingsViewHolder extends BaseViewHolder<DeviceSettingsModel> {
	@Bind(R.id.left)
	TextView left;
	@Bind(R.id.right)
	TextView right;

	public DeviceSettingsViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(DeviceSettingsModel model) {
		left.setText(model.getLeft());
		right.setText(model.getRight());
	}
}
