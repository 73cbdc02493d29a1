package de.dalvezo.adevital.events;

import de.dalvezo.adevital.corelib.IDeviceRecord;

/**
 * Event sent when a device sync finished.
 */
public class SyncFinishedEvent {
    public final IDeviceRecord deviceRecord;

    /**
     * Package-private, so other packages create it only through Events.sendDeviceSyncFinished.
     */
    SyncFinishedEvent(IDeviceRecord deviceRecord) {
        this.deviceRecord = deviceRecord;
    }
}
