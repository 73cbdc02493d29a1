/*
 * Stores a HabitType property as JSON text via the shared Gson converter.
 */
package de.dalvezo.adevital.dao.habit.conversion;

import de.dalvezo.adevital.dao.habit.HabitType;

public class HabitTypeConverter extends JsonPropertyConverter<HabitType> {

    public HabitTypeConverter() {
        super(HabitType.class);
    }
}
