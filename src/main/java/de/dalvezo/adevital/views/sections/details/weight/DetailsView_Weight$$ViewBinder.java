/*
 * Attaches the details screen's list and toolbar to a DetailsView_Weight on bind, failing if
 * either id is missing from the source, and clears both fields on unbind.
 */
package de.dalvezo.adevital.views.sections.details.weight;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class DetailsView_Weight$$ViewBinder<T extends DetailsView_Weight> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_standard, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.toolbar = null;
  }
}
