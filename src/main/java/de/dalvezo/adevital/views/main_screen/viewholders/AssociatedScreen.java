/*
 * Screens a main-screen row can open when tapped, as returned by section().
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

public enum AssociatedScreen {
    WEIGHT_SECTION, ACTIVITY_SECTION, SLEEP_SECTION, BLOOD_PRESSURE_SECTION, HEART_RATE_SECTION, PAIRING_SCREEN
}
