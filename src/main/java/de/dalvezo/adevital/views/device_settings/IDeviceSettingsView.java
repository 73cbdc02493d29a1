/*
 * Contract the presenter drives the settings screen through. The presenter pushes the header, the
 * settings rows and the notification toggles, resolves formatted strings, and calls quit when no
 * device record exists.
 */
package de.dalvezo.adevital.views.device_settings;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import de.dalvezo.adevital.base.IView;

import java.util.List;

public interface IDeviceSettingsView extends IView {
	void displayDeviceInfo(String deviceName, @DrawableRes int deviceIcon, String lastSync, int batteryPercentage);

	void displayDeviceSettings(List<DeviceSettingsModel> deviceSettingsModels);

	void quit();

	/**
	 * Resolves a string resource, filling format placeholders from args, e.g. the user slot
	 * number.
	 */
	String getString(@StringRes int strId, Object... args);

	void displayNotificationSettings(List<DeviceNotificationSettingsModel> notifyButtonData);
}
