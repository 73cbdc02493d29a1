/*
 * Tracks at most one in-flight OperationHandle per Bluetooth address in a map, and logs the whole
 * set after every change. Callers mark an address with addPending, test it with isBusy and clear
 * it with removePending. release cancels every tracked handle and empties the map.
 */
package de.dalvezo.adevital.bground;

import android.bluetooth.BluetoothDevice;
import android.support.annotation.Nullable;

import de.dalvezo.adevital.corelib.OperationHandle;
import de.dalvezo.adevital.log.AdeLogger;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

class PendingOperations {
    private final AdeLogger logger;
    /**
     * Keyed by device address string. isBusy looks up BluetoothDevice.getAddress(), so callers
     * must add entries under that same string.
     */
    private HashMap<String, OperationHandle> pendingCollections = new HashMap<>();

    @Inject
    PendingOperations(AdeLogger logger) {
        this.logger = logger;
    }

    public void release() {
        // iterate over a copy, removePending modifies the map
        for (String address : new ArrayList<>(pendingCollections.keySet())) {
            // Iterating the live key set while removing would throw
            // ConcurrentModificationException. Each entry is removed before its cancel runs, so it
            // is gone even if cancel throws.
            OperationHandle handle = removePending(address);
            if (handle != null) {
                log("#.release() # Canceling " + toString(handle));
                handle.cancel();
            }
        }
        log("Released ongoing, connections");
        printOperationsSet();
    }

    public boolean isBusy(BluetoothDevice device) {
        return pendingCollections.keySet().contains(device.getAddress());
    }

    public void addPending(String address, OperationHandle handle) {
        // An address mapped to a null handle counts as free here and can be overwritten.
        if (pendingCollections.get(address) != null) {
            throw new IllegalStateException("Device is marked busy now!");
        }
        pendingCollections.put(address, handle);
        log("Added operation: " + toString(handle));
        printOperationsSet();
    }

    @Nullable
    public OperationHandle removePending(String address) {
        // Returns null when nothing was tracked for the address; the removal is still logged, as
        // "null".
        OperationHandle removed = pendingCollections.remove(address);
        log("Removed operation: " + toString(removed));
        printOperationsSet();
        return removed;
    }

    private void printOperationsSet() {
        log("Printing current operations list\n<<<<<<<<");
        int idx = 0;
        // HashMap order is unspecified, so the printed index reflects only this pass, not
        // insertion order.
        for (String address : pendingCollections.keySet()) {
            OperationHandle handle = pendingCollections.get(address);
            log(idx++ + ". : " + address + ": " + toString(handle));
        }
        log("\n>>>>>>>>>");
    }

    private String toString(@Nullable OperationHandle handle) {
        return handle == null ? "null" : (handle.deviceProtocol() + "-" + handle.deviceType());
    }

    private void log(String line) {
        logger.log("PendingOperations", line);
    }

    public HashMap<String, OperationHandle> getPendingCollections() {
        // Returns the live map, not a copy. Changes made through it bypass the busy check and the
        // logging.
        return pendingCollections;
    }
}
