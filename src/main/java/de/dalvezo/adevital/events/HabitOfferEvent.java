package de.dalvezo.adevital.events;

import de.dalvezo.adevital.dao.ServerHabit;

/**
 * Event sent to offer new habit to the user.
 */
public class HabitOfferEvent {
    /**
     * Stored as passed; there is no null check on the offer.
     */
    public final ServerHabit offer;

    public HabitOfferEvent(ServerHabit offer) {
        this.offer = offer;
    }
}
