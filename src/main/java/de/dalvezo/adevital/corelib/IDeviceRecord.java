/*
 * Mutable description of one paired device, covering identity, user slot, password, display unit,
 * battery details and last sync time, each with a getter and setter. The enum getters are
 * non-null. An implementation must therefore return a member such as DEVICE_UNKNOWN or
 * PROTOCOL_UNKNOWN rather than null when the value is not known.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

public abstract class IDeviceRecord {

    public abstract boolean getBatteryInfoSupported();

    public abstract void setBatteryInfoSupported(boolean aBatteryInfoSupported);

    public abstract long getLastSyncTimestamp();

    public abstract void setLastSyncTimestamp(long aLastSyncTimestamp);

    public abstract void setBatteryPercentage(int aBatteryPercentage);

    public abstract int getBatteryPercentage();

    public abstract void setPassword(int aPassword);

    public abstract int getPassword();

    @NonNull
    public abstract DeviceType getType();

    public abstract void setType(@NonNull DeviceType aType);

    public abstract void setDisplayedUnit(@NonNull DisplayedUnit aDisplayedUnit);

    @NonNull
    public abstract DisplayedUnit getDisplayedUnit();

    public abstract void setAddress(@NonNull String aAddress);

    @NonNull
    public abstract String getAddress();

    public abstract void setDeviceUserId(int aDeviceUserId);

    public abstract int getDeviceUserId();

    public abstract void setDeviceUserName(@NonNull String aDeviceUserName);

    @NonNull
    public abstract String getDeviceUserName();

    @NonNull
    public abstract SupportedDeviceModel getDeviceModel();

    public abstract void setDeviceModel(@NonNull SupportedDeviceModel aDeviceModel);

    /**
     * Stored as an int, whereas DeviceCommunication.isAttachedToCurrentAccount receives the
     * broadcast id as a String.
     */
    public abstract int getBroadcastId();

    public abstract void setBroadcastId(int aBroadcastId);

    @NonNull
    public abstract DeviceProtocol getProtocol();

    public abstract void setProtocol(@NonNull DeviceProtocol aProtocol);
}
