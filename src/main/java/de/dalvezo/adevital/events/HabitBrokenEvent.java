package de.dalvezo.adevital.events;

/**
 * Event sent after user marks server habit as broken.
 */
public class HabitBrokenEvent {
}
