/*
 * Sync listener passed to DeviceCommunication.syncDevice, reporting progress messages and
 * completion by device address.
 */
package de.dalvezo.adevital.corelib;

import android.support.annotation.NonNull;

public abstract class IOperationCallback {

    public abstract void onDeviceSyncOperationOver(@NonNull String address);

    public abstract void onDeviceSyncOperationProgress(@NonNull String message);
}
