package de.dalvezo.adevital.events;

/**
 * Event sent to synchronize alarm clocks.
 */
public class SyncAlarmClocksEvent {
}
