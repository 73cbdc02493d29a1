/*
 * Generic callback that receives the clicked item of type T.
 */
package de.dalvezo.adevital.shared.widgets;

public interface OnClickListener<T> {

  void onClick(T item);

}
