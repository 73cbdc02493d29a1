/*
 * Sleep types an interval record carries through ISleepIntervalRecord.setSleepType.
 */
package de.dalvezo.adevital.corelib;

public enum SleepType {
    AWAKE, DEEP, SHALLOW, STARTED_SLEEPING
}
