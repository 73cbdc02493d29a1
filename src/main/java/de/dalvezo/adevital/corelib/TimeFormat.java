/*
 * Clock display choices: 24-hour or 12-hour time.
 */
package de.dalvezo.adevital.corelib;

public enum TimeFormat {
    H24, H12,
}
