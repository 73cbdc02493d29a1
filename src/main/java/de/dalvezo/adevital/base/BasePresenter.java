/*
 * Presenter base holding one view. takeView must be called with a non-null view before getView,
 * which otherwise throws IllegalStateException.
 */
package de.dalvezo.adevital.base;

import android.support.annotation.NonNull;

public class BasePresenter<T extends IView> {
  private T view;

  public void takeView(T view) {
    this.view = view;
  }

  @NonNull
  public T getView() {
    if (view == null) {
      throw new IllegalStateException("takeView was not called or was called with null parameter");
    }
    return this.view;
  }
}
