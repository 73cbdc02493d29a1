/*
 * Carries the main-screen section passed to Events.sendSectionChangeEvent on to bus subscribers.
 */
package de.dalvezo.adevital.events;

import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;

public class SectionChangedEvent {
    public final AssociatedScreen screen;

    public SectionChangedEvent(AssociatedScreen screen) {
        this.screen = screen;
    }
}
