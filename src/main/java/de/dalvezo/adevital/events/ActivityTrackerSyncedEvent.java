package de.dalvezo.adevital.events;

/**
 * Event sent after any tracker was synced.
 */
public class ActivityTrackerSyncedEvent {
}
