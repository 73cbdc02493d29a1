/*
 * Device categories returned by DeviceCommunication.determineDeviceType and stored on
 * IDeviceRecord.
 */
package de.dalvezo.adevital.corelib;

public enum DeviceType {
    SCALES,
    ANALYSIS_SCALES,
    BPM,
    TRACKER,
    HEARTRATE_TRACKER,
    DEVICE_UNKNOWN
}
