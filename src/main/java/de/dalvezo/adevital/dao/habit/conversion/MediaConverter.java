/*
 * Stores a Media property as JSON text via the Gson converter.
 */
package de.dalvezo.adevital.dao.habit.conversion;

import de.dalvezo.adevital.dao.habit.Media;

public class MediaConverter extends JsonPropertyConverter<Media> {

    public MediaConverter() {
        super(Media.class);
    }
}
