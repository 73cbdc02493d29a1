/*
 * Measurement systems for displayed values: metric or imperial.
 */
package de.dalvezo.adevital.corelib;

public enum UnitSystem {
    METRIC, IMPERIAL
}
