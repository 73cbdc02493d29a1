/*
 * Stores a ListOfReminders property as JSON text via the shared Gson-based converter.
 */
package de.dalvezo.adevital.dao.habit.conversion;

import de.dalvezo.adevital.dao.habit.ListOfReminders;

public class ListOfRemindersConverter extends JsonPropertyConverter<ListOfReminders> {

    public ListOfRemindersConverter() {
        super(ListOfReminders.class);
    }
}
