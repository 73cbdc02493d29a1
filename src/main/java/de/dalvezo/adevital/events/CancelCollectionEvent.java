package de.dalvezo.adevital.events;

/**
 * Event sent on cancelling data collection.
 */
public class CancelCollectionEvent {
}
