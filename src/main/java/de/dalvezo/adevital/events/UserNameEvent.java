package de.dalvezo.adevital.events;

/**
 * Event implementation for transfer user's name.
 */
public class UserNameEvent {
    /**
     * Set once in the constructor; may be null, since nothing checks it.
     */
    private final String name;

    public UserNameEvent(String name) {
        this.name = name;
    }

    /**
     * @return value of name stored in event
     */
    public String getName() {
        return name;
    }
}
