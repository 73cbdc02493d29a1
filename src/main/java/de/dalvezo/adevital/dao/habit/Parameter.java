/*
 * The quantities that Trigger and Tracker conditions test. The annotations give their JSON names,
 * for example "sleep_total" for SLEEP_TOTAL.
 */
package de.dalvezo.adevital.dao.habit;

import com.google.gson.annotations.SerializedName;

public enum Parameter {
    @SerializedName("gender")
    GENDER,

    @SerializedName("age")
    AGE,

    @SerializedName("systolic")
    SYSTOLIC,

    @SerializedName("diastolic")
    DIASTOLIC,

    @SerializedName("pulse")
    PULSE,

    @SerializedName("steps")
    STEPS,

    @SerializedName("bmi")
    BMI,

    @SerializedName("sleep_total")
    SLEEP_TOTAL
}
