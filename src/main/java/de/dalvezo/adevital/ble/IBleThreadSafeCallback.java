/*
 * Receives the Bluetooth GATT events that MainThreadGattCallback re-posts onto a chosen Looper, so
 * implementations run on that looper's thread rather than the thread the system delivers them on.
 * Characteristic and descriptor events arrive already resolved into a BleKey plus a copied byte
 * array instead of the raw GATT objects.
 */
package de.dalvezo.adevital.ble;

import android.bluetooth.BluetoothGatt;

import de.dalvezo.adevital.corelib.BleKey;

public interface IBleThreadSafeCallback {

    void onConnectionStateChange(BluetoothGatt gatt, int status, int newState);

    void onServicesDiscovered(BluetoothGatt gatt, int status);

    void onCharacteristicRead(BluetoothGatt gatt, BleKey key, int status, byte[] values);

    void onCharacteristicWrite(BluetoothGatt gatt, BleKey key, int status, byte[] values);

    void onCharacteristicChanged(BluetoothGatt gatt, BleKey key, byte[] values);

    void onDescriptorRead(BluetoothGatt gatt, BleKey key, int status, byte[] values);

    void onDescriptorWrite(BluetoothGatt gatt, BleKey key, int status, byte[] values);

    void onReliableWriteCompleted(BluetoothGatt gatt, int status);

    void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status);

    void onMtuChanged(BluetoothGatt gatt, int mtu, int status);
}
