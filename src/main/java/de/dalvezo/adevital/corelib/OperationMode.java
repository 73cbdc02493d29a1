/*
 * Tracker operation modes, including transitions between activity and sleep.
 */
package de.dalvezo.adevital.corelib;

public enum OperationMode {
    ACTIVITY, ENTER_SLEEP, SLEEP, ENTER_ACTIVITY
}
