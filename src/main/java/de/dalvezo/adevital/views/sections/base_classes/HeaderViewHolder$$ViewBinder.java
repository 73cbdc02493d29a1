/*
 * Binds HeaderViewHolder.header to the tv_sectionHeader view found in source; findRequiredView
 * fails if that view is missing, and unbind drops the reference.
 */
package de.dalvezo.adevital.views.sections.base_classes;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class HeaderViewHolder$$ViewBinder<T extends de.dalvezo.adevital.views.sections.base_classes.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sectionHeader, "field 'header'");
    target.header = finder.castView(view, R.id.tv_sectionHeader, "field 'header'");
  }

  @Override public void unbind(T target) {
    target.header = null;
  }
}
