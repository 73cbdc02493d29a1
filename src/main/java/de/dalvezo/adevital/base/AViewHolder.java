/*
 * Base RecyclerView view holder that binds the subclass's annotated view fields to the item view
 * when constructed. It also offers shortcuts that read strings and drawables from the item view's
 * resources, and one that sets a drawable as a TextView's left compound icon.
 */
package de.dalvezo.adevital.base;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public abstract class AViewHolder extends RecyclerView.ViewHolder {

    public AViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    protected String getString(@StringRes int resId, Object... formatArgs) {
        return itemView.getResources().getString(resId, formatArgs);
    }

    @SuppressWarnings("deprecation")
    protected Drawable getIcon(@DrawableRes int resId) {
        return itemView.getResources().getDrawable(resId);
    }

    /**
     * Passes null for top, right and bottom, so any drawables that were set in those positions are
     * cleared.
     */
    protected void applyLeftIcon(TextView textView, @DrawableRes int resId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(getIcon(resId), null, null, null);
    }
}
