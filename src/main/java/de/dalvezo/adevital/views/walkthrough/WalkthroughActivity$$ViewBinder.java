/*
 * Binds WalkthroughActivity's aviView field to the R.id.aviView view, on top of the base
 * activity's bindings, and clears it again on unbind.
 */
package de.dalvezo.adevital.views.walkthrough;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseKeyboardAwareActivity$$ViewBinder;

public class WalkthroughActivity$$ViewBinder<T extends WalkthroughActivity> extends BaseKeyboardAwareActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the inherited fields are bound before aviView is looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.aviView, "field 'aviView'");
    target.aviView = finder.castView(view, R.id.aviView, "field 'aviView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.aviView = null;
  }
}
