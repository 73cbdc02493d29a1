/*
 * App state changes, posted as sticky events so late subscribers still receive the latest one.
 */
package de.dalvezo.adevital.events;

public enum BackgroundStateChangedEvent {
    WENT_FOREGROUND, WENT_BACKGROUND, ENTERED_PAIRING, LEFT_PAIRING, BLE_BECAME_AVAILABLE
}
