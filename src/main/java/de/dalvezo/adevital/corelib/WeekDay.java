/*
 * Days of the week, ordered so MON has ordinal 0.
 */
package de.dalvezo.adevital.corelib;

public enum WeekDay {
    MON, TUE, WED, THU, FRI, SAT, SUN
}
