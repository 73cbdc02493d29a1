/*
 * The habit kinds, which Gson maps to the JSON strings "habit" and "fitness_tip".
 */
package de.dalvezo.adevital.dao.habit;

import com.google.gson.annotations.SerializedName;

public enum HabitType {
    @SerializedName("habit")
    HABIT,

    @SerializedName("fitness_tip")
    FITNESS_TIP
}
