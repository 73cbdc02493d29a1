/*
 * Row data for one paired device in the settings list: its address, display name, icon resource
 * id, and a last-sync text already formatted for display.
 */
package de.dalvezo.adevital.views.settings.main_settings.models;

import android.support.annotation.DrawableRes;

/**
 * A paired device in the settings list.
 */
public class DeviceInfoModel {

    public final String deviceAddress;
    public final String deviceName;
    @DrawableRes public final int deviceIcon;
    public final String lastSync;

    public DeviceInfoModel(String deviceAddress, String deviceName, @DrawableRes int deviceIcon, String lastSync) {
        this.deviceAddress = deviceAddress;
        this.deviceName = deviceName;
        this.deviceIcon = deviceIcon;
        this.lastSync = lastSync;
    }
}
