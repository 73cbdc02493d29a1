/*
 * The media kinds, which Gson serializes as "video" or "image".
 */
package de.dalvezo.adevital.dao.habit;

import com.google.gson.annotations.SerializedName;

public enum MediaType {
    @SerializedName("video")
    VIDEO,

    @SerializedName("image")
    IMAGE
}
