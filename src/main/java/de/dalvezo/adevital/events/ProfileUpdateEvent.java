/*
 * Empty marker event; callers build it and pass it to Events.sendProfileUpdatedEvent.
 */
package de.dalvezo.adevital.events;

public class ProfileUpdateEvent {
}
