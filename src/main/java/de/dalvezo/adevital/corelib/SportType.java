/*
 * Sport categories known to this library; the list includes SLEEP and ends with an UNKNOWN
 * constant.
 */
package de.dalvezo.adevital.corelib;

public enum SportType {
    SLEEP, WALKING, ROPE_SKIPPING, MOUNTAINEERING, RUNNING, BADMINTON,
    BASKETBALL, FOOTBALL, SWIM, VOLLEYBALL, TABLE_TENNIS, BOWLING,
    TENNIS, CYCLING, SKI, SKATE, ROCK_CLIMBING, GYM,
    DANCE, TABLET_SUPPORT, GYM_EXERCISE, YOGA, SHUTTLECOCK, ALLBALL,
    UNKNOWN
}
