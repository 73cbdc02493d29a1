/*
 * Stores a ListOfTriggers property as JSON text via the shared Gson converter.
 */
package de.dalvezo.adevital.dao.habit.conversion;

import de.dalvezo.adevital.dao.habit.ListOfTriggers;

public class ListOfTriggersConverter extends JsonPropertyConverter<ListOfTriggers> {

    public ListOfTriggersConverter() {
        super(ListOfTriggers.class);
    }
}
