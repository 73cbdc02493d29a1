/*
 * Callback handed the data item picked out by an ongoing long press.
 */
package de.dalvezo.adevital.views.graphs;

public interface ILongTapListener<T> {
    void onLongTap(T data);
}
