package de.dalvezo.adevital.events;

/**
 * Event sent when user unlocks the easter eggs.
 */
public class EasterEggUnlockedEvent {
}
