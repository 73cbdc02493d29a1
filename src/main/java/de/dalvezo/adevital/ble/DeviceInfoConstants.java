/*
 * Groups integer identifiers, one for a device information service and five for version, serial
 * number and manufacturer characteristics, as compile-time constants.
 */
package de.dalvezo.adevital.ble;

final class DeviceInfoConstants {
    public static final int DEVICE_INFO_SERVICE_ID = 0x180A;

    public static final int FIRMWARE_VERSION = 0x2A26;
    public static final int HARDWARE_VERSION = 0x2A27;
    public static final int SERIAL_NUMBER = 0x2a25;
    public static final int SOFTWARE_VERSION = 0x2a28;
    public static final int MANUFACTURER_NAME = 0x2a29;
}
