/*
 * Narrows BluetoothAdapter to the enable check and the LE scan start and stop that ScanInteractor
 * calls.
 */
package de.dalvezo.adevital.ble;

import android.bluetooth.BluetoothAdapter;

public interface IBluetoothAdapter {

    boolean isEnabled();

    boolean startLeScan(BluetoothAdapter.LeScanCallback leCallback);

    void stopLeScan(BluetoothAdapter.LeScanCallback leCallback);
}
