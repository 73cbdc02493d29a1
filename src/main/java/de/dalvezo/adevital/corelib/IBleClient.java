/*
 * BLE client contract covering connect and disconnect, IBleCallback registration, characteristic
 * writes and reads addressed by BleKey, notification and indication toggles, and a repeating
 * timer. writeValue and readValue return void. IBleCallback has matching events that carry a key
 * and the bytes.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class IBleClient {

    public abstract void connect();

    public abstract void disconnect();

    public abstract void registerCallback(@Nullable IBleCallback aCallback);

    public abstract void unregisterCallback(@Nullable IBleCallback aCallback);

    public abstract boolean isConnected();

    public abstract void writeValue(@NonNull BleKey aWriteKey, @NonNull byte[] aValue);

    public abstract void readValue(@NonNull BleKey aReadKey);

    public abstract boolean setIndication(@NonNull BleKey indicationKey, boolean enabled);

    public abstract boolean setNotification(@NonNull BleKey notificationKey, boolean enabled);

    public abstract void scheduleTimerWithInterval(int aIntervalMs, int aRepeatCount);

    public abstract void stopTimer();

    @NonNull
    public abstract String getClientAddress();

    public abstract void destroy();
}
