/*
 * Stores a ListOfImpacts property as JSON text via the shared Gson converter.
 */
package de.dalvezo.adevital.dao.habit.conversion;

import de.dalvezo.adevital.dao.habit.ListOfImpacts;

public class ListOfImpactsConverter extends JsonPropertyConverter<ListOfImpacts> {

    public ListOfImpactsConverter() {
        super(ListOfImpacts.class);
    }
}
