/*
 * The comparison operators, written in JSON by their short names: lt, lte, gt, gte and eq.
 */
package de.dalvezo.adevital.dao.habit;

import com.google.gson.annotations.SerializedName;

public enum Operator {
    @SerializedName("lt")
    LT,

    @SerializedName("lte")
    LTE,

    @SerializedName("gt")
    GT,

    @SerializedName("gte")
    GTE,

    @SerializedName("eq")
    EQ
}
