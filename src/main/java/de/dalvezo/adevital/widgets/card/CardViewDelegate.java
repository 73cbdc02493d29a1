/*
 * Lists what a card-drawing helper needs from its host view: background access, shadow padding,
 * compat padding, corner overlap and radius.
 */
package de.dalvezo.adevital.widgets.card;

import android.graphics.drawable.Drawable;

interface CardViewDelegate {
    Drawable getBackground();

    void setShadowPadding(int left, int top, int right, int bottom);

    void setBackgroundDrawable(Drawable background);

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();

    float getRadius();
}
