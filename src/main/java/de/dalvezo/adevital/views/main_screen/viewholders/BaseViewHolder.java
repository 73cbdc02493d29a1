package de.dalvezo.adevital.views.main_screen.viewholders;

import android.view.View;

import de.dalvezo.adevital.base.AViewHolder;

/**
 * View holder that shows one model of type T; its fields are bound when it is created.
 */
public abstract class BaseViewHolder<T> extends AViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T model);
}
