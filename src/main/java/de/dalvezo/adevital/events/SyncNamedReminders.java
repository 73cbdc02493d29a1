package de.dalvezo.adevital.events;

/**
 * Event sent to synchronize named reminders scheduling.
 */
public class SyncNamedReminders {
}
