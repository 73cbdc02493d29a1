/*
 * The goals a habit can affect. Gson reads and writes them as the snake_case strings in the
 * annotations.
 */
package de.dalvezo.adevital.dao.habit;

import com.google.gson.annotations.SerializedName;

public enum ImpactType {
    @SerializedName("general_wellbeing")
    GENERAL_WELLBEING,

    @SerializedName("lose_weight")
    LOSE_WEIGHT,

    @SerializedName("keep_fit")
    KEEP_FIT
}
