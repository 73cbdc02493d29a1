/*
 * Wraps the platform BluetoothAdapter behind IBluetoothAdapter. It catches anything thrown by LE
 * scan start and stop, so a framework failure is logged instead of propagating. isEnabled is
 * passed straight through without a guard.
 */
package de.dalvezo.adevital.ble;

import android.bluetooth.BluetoothAdapter;

import de.dalvezo.adevital.log.AdeLogger;

public class AviBluetoothAdapter implements IBluetoothAdapter {

    private final BluetoothAdapter adapter;
    private final AdeLogger logger;

    public AviBluetoothAdapter(BluetoothAdapter adapter, AdeLogger logger) {
        this.adapter = adapter;
        this.logger = logger;
    }

    @Override
    public boolean isEnabled() {
        return adapter.isEnabled();
    }

    @Override
    public boolean startLeScan(BluetoothAdapter.LeScanCallback callback) {
        // Stays false if startLeScan throws, so callers see a failed start the same as a refused
        // one.
        boolean canScan = false;
        try {
            canScan = adapter.startLeScan(callback);
        } catch (Throwable someStrangeFrameworkException) {
            logger.logException("AviBluetoothAdapter", someStrangeFrameworkException);
        }
        return canScan;
    }

    @Override
    public void stopLeScan(BluetoothAdapter.LeScanCallback callback) {
        try {
            adapter.stopLeScan(callback);
        } catch (Throwable someStrangeFrameworkException) {
            logger.logException("AviBluetoothAdapter", someStrangeFrameworkException);
        }
    }
}
