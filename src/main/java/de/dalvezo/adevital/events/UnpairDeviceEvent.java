package de.dalvezo.adevital.events;

/**
 * Event carrying the address of an unpaired device.
 */
public class UnpairDeviceEvent {
    /**
     * Address exactly as passed to Events.sendUnpairDeviceEvent; it is not checked.
     */
    public final String deviceAddress;

    public UnpairDeviceEvent(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }
}
