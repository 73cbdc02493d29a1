package de.dalvezo.adevital.events;

/**
 * Event sent after user accepts a server habit.
 */
public class HabitAcceptedEvent {
}
