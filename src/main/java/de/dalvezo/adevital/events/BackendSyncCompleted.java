/*
 * Empty marker event that Events.sendBackendSyncCompletedEvent posts on the shared bus.
 */
package de.dalvezo.adevital.events;

public class BackendSyncCompleted {
}
