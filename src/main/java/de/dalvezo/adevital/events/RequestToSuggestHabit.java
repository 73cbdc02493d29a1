package de.dalvezo.adevital.events;

/**
 * Event sent to trigger habit suggestion logic.
 */
public class RequestToSuggestHabit {
}
