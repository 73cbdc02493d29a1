/*
 * Immutable value describing one scan result: device address, a 16-bit service UUID and local
 * name, with equality, hashing and a readable string all based on those three fields.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ScanData {
    final String mDeviceAddress;
    /**
     * Stored as a short, so UUIDs above 0x7FFF read back negative, for example 0xFFFF gives -1.
     */
    final short mServiceUuid;
    final String mLocalName;

    public ScanData(@NonNull String deviceAddress, short serviceUuid, @NonNull String localName) {
        mDeviceAddress = deviceAddress;
        mServiceUuid = serviceUuid;
        mLocalName = localName;
    }

    @NonNull
    public String getDeviceAddress() {
        return mDeviceAddress;
    }

    public short getServiceUuid() {
        return mServiceUuid;
    }

    @NonNull
    public String getLocalName() {
        return mLocalName;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // instanceof is false for null, so null never equals a ScanData.
        return (o instanceof ScanData)
                && mDeviceAddress.equals(((ScanData) o).mDeviceAddress)
                && mServiceUuid == ((ScanData) o).mServiceUuid
                && mLocalName.equals(((ScanData) o).mLocalName);
    }

    @Override
    public int hashCode() {
        // 17/31 combination over the same fields equals compares; a short UUID of -1 widens to int
        // -1 and adds -1, so equal objects always hash alike.
        int hash = 17;
        hash = 31 * hash + mDeviceAddress.hashCode();
        hash = 31 * hash + mServiceUuid;
        hash = 31 * hash + mLocalName.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "ScanData{"
                + "mDeviceAddress=" + mDeviceAddress + ","
                + "mServiceUuid=" + mServiceUuid + ","
                + "mLocalName=" + mLocalName
                + "}";
    }
}
