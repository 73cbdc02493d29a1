/*
 * Empty marker event that Events.sendRequestToHandleUnverifiedMeasurements posts on the shared
 * bus.
 */
package de.dalvezo.adevital.events;

public class RequestToHandleUnverifiedWeightEvent {
}
