/*
 * Protocol families returned by DeviceCommunication.determineDeviceProtocol, including an unknown
 * member.
 */
package de.dalvezo.adevital.corelib;

public enum DeviceProtocol {
    A2,
    A3,
    A4,
    I6HR,
    PROTOCOL_UNKNOWN
}
