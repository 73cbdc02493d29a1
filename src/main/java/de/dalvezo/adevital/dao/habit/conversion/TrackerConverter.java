/*
 * Stores a Tracker property as JSON text via the shared Gson converter.
 */
package de.dalvezo.adevital.dao.habit.conversion;

import de.dalvezo.adevital.dao.habit.Tracker;

public class TrackerConverter extends JsonPropertyConverter<Tracker> {

    public TrackerConverter() {
        super(Tracker.class);
    }
}
