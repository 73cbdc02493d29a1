package de.dalvezo.adevital.ble;

/**
 * Texts passed to onBleError as details. The trailing space in ERROR_DISCOVER_SERVICES is part of
 * the text.
 */
class Errors {
    /**
     * device is trying to use not-connected bluetooth
     */
    static final String ERROR_NOT_CONNECTED = "Device is not connected";

    /**
     * error during perform WRITE characteristic operation
     */
    static final String ERROR_WRITE_CHARACTERISTIC = "Couldn't perform WRITE on characteristic";

    /**
     * error during perform READ characteristic operation
     */
    static final String ERROR_READ_CHARACTERISTIC = "Couldn't perform READ on characteristic";

    /**
     * error during known-service discovering
     */
    static final String ERROR_DISCOVER_SERVICES = "Couldn't discover device's BLE services ";
    static final String ERROR_READ_DEVICE_INFO = "Couldn't read device info from standard Device Information Service";
}
