/*
 * Sets SectionActivity's four view fields from its layout by id, and clears them again on unbind.
 * ButterKnife.bind(this) in SectionActivity.onCreate is what runs bind.
 */
package de.dalvezo.adevital.views.sections;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.graphs.section_chart.GraphView;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

public class SectionActivity$$ViewBinder<T extends SectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view throws here, with the quoted field name in the message, so every one of the
    // four ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_standard, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  /**
   * Drops the view references so they are not held past unbind.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tabs = null;
    target.chart = null;
    target.list = null;
  }
}
