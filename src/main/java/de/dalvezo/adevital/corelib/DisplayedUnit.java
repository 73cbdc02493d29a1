/*
 * Units a device may display, plus two non-unit members: defined by preferences, and not yet set.
 */
package de.dalvezo.adevital.corelib;

public enum DisplayedUnit {
    KG,
    LB,
    ST,
    MMHG,
    KPA,
    DEFINED_BY_PREFERENCES,
    UNDEFINED_YET
}
