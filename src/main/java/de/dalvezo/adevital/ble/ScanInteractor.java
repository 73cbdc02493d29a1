/*
 * Runs Bluetooth LE scans for callers on the main thread. startScan stores the caller's callback
 * and queues StartScanRunnable on a single background thread, where it starts the scan with itself
 * as the LeScanCallback; each result passes back through onDeviceScanned, which posts it to the
 * main looper and forwards it to the stored callback if one is still set. stopScan queues
 * StopScanRunnable, which stops the scan using that same StartScanRunnable instance. isScanning
 * and actualCallback are read and written on the main thread only.
 */
package de.dalvezo.adevital.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class ScanInteractor implements IDeviceFoundCallback {

    private final Handler threadHandler;
    private final StartScanRunnable startScanRunnable;
    private final StopScanRunnable stopScanRunnable;
    private final ExecutorService backgroundExecutor;

    /**
     * Set as soon as the start task is queued, before the scan has actually begun on the
     * background thread.
     */
    private boolean isScanning;
    private IDeviceFoundCallback actualCallback;

    @Inject
    public ScanInteractor(IBluetoothAdapter btAdapter) {
        threadHandler = new Handler(Looper.getMainLooper());
        // One thread runs start and stop tasks in the order queued, so a quick start followed by
        // stop cannot reach the adapter reversed.
        backgroundExecutor = Executors.newSingleThreadExecutor();

        startScanRunnable = new StartScanRunnable(this, btAdapter);
        stopScanRunnable = new StopScanRunnable(startScanRunnable, btAdapter);
    }

    public void startScan(IDeviceFoundCallback callback) {
        checkMainThreadLooperAndMaybeThrow();

        // A second startScan while scanning is ignored and keeps the first callback;
        // setActualCallback swaps it instead.
        if (!isScanning) {
            actualCallback = callback;
            backgroundExecutor.execute(startScanRunnable);
            isScanning = true;
        }
    }

    public void stopScan() {
        checkMainThreadLooperAndMaybeThrow();

        if (isScanning) {
            // Cleared first so results already posted to the main looper are dropped rather than
            // delivered after stopScan returns.
            actualCallback = null;
            backgroundExecutor.execute(stopScanRunnable);
            isScanning = false;
        }
    }

    /**
     * A running scan is stopped first. Queued start or stop tasks still run. A later startScan
     * throws RejectedExecutionException from execute.
     */
    public void destroy() {
        stopScan();
        backgroundExecutor.shutdown();
    }

    public void setActualCallback(IDeviceFoundCallback callback) {
        checkMainThreadLooperAndMaybeThrow();

        actualCallback = callback;
    }

    @Override
    public void onDeviceScanned(final BluetoothDevice bluetoothDevice, final int rssi,
                                final byte[] scanRecord) {
        threadHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read when the posted runnable runs, not when the result arrived, so the callback
                // current at delivery time is the one used.
                if (actualCallback != null) {
                    checkMainThreadLooperAndMaybeThrow();
                    actualCallback.onDeviceScanned(bluetoothDevice, rssi, scanRecord);
                }
            }
        });
    }

    private void checkMainThreadLooperAndMaybeThrow() {
        // Also throws on threads with no looper, where myLooper returns null.
        if (Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(
                    "Processing on the background thread, should be main thread");
        }
    }

    /**
     * One instance is reused for every scan; it is both the task and the LeScanCallback, which is
     * what lets StopScanRunnable stop the scan it started.
     */
    static final class StartScanRunnable implements Runnable, BluetoothAdapter.LeScanCallback {

        private final IBluetoothAdapter btAdapter;
        private final IDeviceFoundCallback internalCallback;

        StartScanRunnable(IDeviceFoundCallback actualCallback, IBluetoothAdapter btAdapter) {
            this.internalCallback = actualCallback;
            this.btAdapter = btAdapter;
        }

        @Override
        public void run() {
            btAdapter.startLeScan(this);
        }

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Runs on whatever thread the adapter reports results on; internalCallback is the
            // ScanInteractor, which moves them to the main thread.
            internalCallback.onDeviceScanned(device, rssi, scanRecord);
        }
    }

    static final class StopScanRunnable implements Runnable {

        final StartScanRunnable startScanRunnable;
        final IBluetoothAdapter btAdapter;

        StopScanRunnable(StartScanRunnable startScanRunnable, IBluetoothAdapter btAdapter) {
            this.startScanRunnable = startScanRunnable;
            this.btAdapter = btAdapter;
        }

        @Override
        public void run() {
            btAdapter.stopLeScan(startScanRunnable);
        }
    }
}
