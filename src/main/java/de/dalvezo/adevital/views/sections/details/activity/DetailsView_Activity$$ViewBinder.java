/*
 * Binds the list, toolbar and graph fields of a DetailsView_Activity to views found by id, casting
 * each to its declared type, and clears them on unbind. A missing id fails during bind, and so
 * does a view of another type at the cast. The layout's ids and view types must therefore stay in
 * line with these fields.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.graphs.activity_graphview.ActivityGraphView;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

public class DetailsView_Activity$$ViewBinder<T extends DetailsView_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.<RecyclerView>castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar'");
    target.toolbar = finder.<AviAwareToolbar>castView(view, R.id.toolbar_standard, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.chart, "field 'graphView'");
    target.graphView = finder.<ActivityGraphView>castView(view, R.id.chart, "field 'graphView'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.toolbar = null;
    target.graphView = null;
  }
}
