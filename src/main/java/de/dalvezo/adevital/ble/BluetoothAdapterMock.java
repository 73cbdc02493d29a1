package de.dalvezo.adevital.ble;

import android.bluetooth.BluetoothAdapter;

/**
 * Stands in for the adapter on a device without Bluetooth: it is never enabled and no scan starts.
 */
public class BluetoothAdapterMock implements IBluetoothAdapter {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean startLeScan(BluetoothAdapter.LeScanCallback leCallback) {
        return false;
    }

    @Override
    public void stopLeScan(BluetoothAdapter.LeScanCallback leCallback) {
    }
}
