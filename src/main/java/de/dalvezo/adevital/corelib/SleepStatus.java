/*
 * Tracker sleep states: deep, light and awake, each in two numbered variants.
 */
package de.dalvezo.adevital.corelib;

public enum SleepStatus {
    DEEP_SLEEP_2, DEEP_SLEEP_1,
    LIGHT_SLEEP_2, LIGHT_SLEEP_1,
    AWAKE_2, AWAKE_1
}
