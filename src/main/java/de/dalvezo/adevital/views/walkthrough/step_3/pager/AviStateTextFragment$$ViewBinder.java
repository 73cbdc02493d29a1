/*
 * Binds the state text view of an avatar-state page from its layout and clears it on unbind;
 * binding must happen before the state field is used.
 */
package de.dalvezo.adevital.views.walkthrough.step_3.pager;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class AviStateTextFragment$$ViewBinder<T extends de.dalvezo.adevital.views.walkthrough.step_3.pager.AviStateTextFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
  }

  @Override public void unbind(T target) {
    target.state = null;
  }
}
