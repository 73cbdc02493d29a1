/*
 * Stores a ListOfHabitNotification property as JSON text through the shared Gson-based converter.
 */
package de.dalvezo.adevital.dao.habit.conversion;

import de.dalvezo.adevital.dao.habit.ListOfHabitNotification;

public class ListOfHabitNotificationConverter extends JsonPropertyConverter<ListOfHabitNotification> {

    public ListOfHabitNotificationConverter() {
        super(ListOfHabitNotification.class);
    }
}
