package de.dalvezo.adevital.widgets;

/**
 * Click callback that receives the clicked item itself rather than a View.
 */
public interface OnClickListener<T> {

    /**
     * Called when an item has been clicked.
     *
     * @param t The clicked item.
     */
    void onClick(T t);
}
