/*
 * Pressure units for blood pressure values, as returned by IPreferences.getBloodPressureUnit.
 */
package de.dalvezo.adevital.corelib;

public enum BpmUnit {
    MMHG,
    KPA,
    ;
}
