/*
 * A Bluetooth device together with its advertisement bytes and its matched supported model, made
 * Parcelable so it can travel inside a Parcel. Equality compares the device and the byte contents,
 * while the hash uses only the device.
 */
package de.dalvezo.adevital.views.pairing;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import de.dalvezo.adevital.corelib.SupportedDeviceModel;

import java.util.Arrays;

public class DeviceEntry implements Parcelable {

    public final BluetoothDevice device;
    public final byte[] advertisementData;

    public final SupportedDeviceModel deviceModel;

    public DeviceEntry(BluetoothDevice device, byte[] advertisementData, SupportedDeviceModel model) {
        this.device = device;
        this.advertisementData = advertisementData;
        this.deviceModel = model;
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares contents, so separate arrays with the same bytes match, and two
        // null arrays count as equal. The o == this check short-circuits the field comparison for
        // the same instance.
        return (o instanceof DeviceEntry) &&
                (o == this || device.equals(((DeviceEntry) o).device) &&
                        Arrays.equals(advertisementData, ((DeviceEntry) o).advertisementData));
    }

    @Override
    public int hashCode() {
        // Hashing only the device agrees with equals, because equal entries always have equal
        // devices. Entries that differ only in their bytes share a hash.
        return device.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as device, bytes, model, and the Parcel constructor must read them in
        // this same order.
        dest.writeParcelable(this.device, 0);
        dest.writeByteArray(this.advertisementData);
        dest.writeSerializable(this.deviceModel);
    }

    protected DeviceEntry(Parcel in) {
        this.device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        // createByteArray reads back what writeByteArray stored, including a null array.
        this.advertisementData = in.createByteArray();
        // deviceModel is stored through Java serialization, so SupportedDeviceModel must be
        // Serializable.
        this.deviceModel = (SupportedDeviceModel) in.readSerializable();
    }

    public static final Creator<DeviceEntry> CREATOR = new Creator<DeviceEntry>() {
        public DeviceEntry createFromParcel(Parcel source) {
            return new DeviceEntry(source);
        }

        public DeviceEntry[] newArray(int size) {
            return new DeviceEntry[size];
        }
    };
}
