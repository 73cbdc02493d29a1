/*
 * Immutable value that locates a BLE characteristic by a device address string plus service and
 * characteristic indices. equals, hashCode and compareTo all use the same three fields. Two keys
 * that compare as 0 are therefore also equal and hash alike, which lets BleKey work as a key in
 * both hash and sorted collections.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Complex BLE address that contains characteristic,
 * 	service and device addresses.
 */
public final class BleKey implements Comparable<BleKey> {

    /*package local*/final String mDeviceAddress;

    /*package local*/final int mServiceIndex;

    /*package local*/final int mCharacteristicIndex;

    public BleKey(@NonNull String deviceAddress,
                  int serviceIndex,
                  int characteristicIndex) {
        // The address is stored as given; @NonNull is only an annotation, so a null here later
        // makes equals, hashCode and compareTo throw NullPointerException.
        this.mDeviceAddress = deviceAddress;
        this.mServiceIndex = serviceIndex;
        this.mCharacteristicIndex = characteristicIndex;
    }

    @NonNull
    public String getDeviceAddress() {
        return mDeviceAddress;
    }

    public int getServiceIndex() {
        return mServiceIndex;
    }

    public int getCharacteristicIndex() {
        return mCharacteristicIndex;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        boolean r = false;
        if (obj instanceof BleKey) {
            BleKey other = (BleKey) obj;
            r = (mDeviceAddress.equals(other.mDeviceAddress))
                    && (mServiceIndex == other.mServiceIndex)
                    && (mCharacteristicIndex == other.mCharacteristicIndex);
        }
        return r;
    }

    @Override
    public int hashCode() {
        // Seeded with 17 and combined with multiplier 31: an address hash h, service 2 and
        // characteristic 5 give ((17*31+h)*31+2)*31+5, with int overflow wrapping silently.
        int __h = 17;
        __h = 31*__h + mDeviceAddress.hashCode();
        __h = 31*__h + mServiceIndex;
        __h = 31*__h + mCharacteristicIndex;
        return __h;
    }

    @Override
    public String toString() {
        return "BleKey{" +
                "mDeviceAddress=" + mDeviceAddress +
                ",mServiceIndex=" + mServiceIndex +
                ",mCharacteristicIndex=" + mCharacteristicIndex +
                "}";
    }

    @Override
    public int compareTo(@NonNull BleKey o) {
        int tempResult;

        // The device address decides the order first, compared lexicographically by
        // String.compareTo, so indices matter only between keys of the same device.
        tempResult = mDeviceAddress.compareTo(o.mDeviceAddress);
        if (0 != tempResult) {
            return tempResult;
        }

        // Uses an explicit three-way comparison instead of subtraction, so extreme indices such as
        // Integer.MIN_VALUE against 1 cannot overflow into the wrong sign.
        tempResult = (mServiceIndex < o.mServiceIndex ? -1 : (mServiceIndex > o.mServiceIndex ? 1 : 0));
        if (0 != tempResult) {
            return tempResult;
        }

        tempResult = (mCharacteristicIndex < o.mCharacteristicIndex ? -1 : (mCharacteristicIndex > o.mCharacteristicIndex ? 1 : 0));
        if (0 != tempResult) {
            return tempResult;
        }

        return 0;
    }
}
