package de.dalvezo.adevital.events;

import de.dalvezo.adevital.views.avi.appearance.states.BaseState;

import java.util.List;

/**
 * Event to transfer the current list of AVI states.
 */
public class CurrentAviStatesEvent {

    /**
     * Kept by reference, so later changes to the sender's list show through here.
     */
    public final List<BaseState> aviStates;

    public CurrentAviStatesEvent(List<BaseState> aviStates) {
        this.aviStates = aviStates;
    }
}
