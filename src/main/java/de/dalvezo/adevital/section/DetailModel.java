/*
 * Pairs a drawable resource ID with the text of one immutable detail row.
 */
package de.dalvezo.adevital.section;

import android.support.annotation.DrawableRes;

public class DetailModel {
    @DrawableRes
    public final int icon;
    public final String text;

    public DetailModel(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
