/*
 * Receives each device seen by an LE scan, with RSSI and raw scan record.
 */
package de.dalvezo.adevital.ble;

import android.bluetooth.BluetoothDevice;

public interface IDeviceFoundCallback {

    void onDeviceScanned(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord);
}
