/*
 * Two hourly interval kinds that Gson reads from and writes as the JSON strings "walking" and
 * "sport".
 */
package de.dalvezo.adevital.dao.custom;

import com.google.gson.annotations.SerializedName;

public enum ActivityHourlyIntervalType {

    @SerializedName("walking") WALKING,
    @SerializedName("sport") SPORT
}
