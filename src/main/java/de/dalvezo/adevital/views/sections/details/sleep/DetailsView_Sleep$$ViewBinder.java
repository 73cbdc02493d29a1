/*
 * Copies the four views that DetailsView_Sleep marks with @Bind out of an inflated hierarchy into
 * the target's fields, and sets them back to null on unbind. Each lookup is required, so a layout
 * without one of these ids fails during bind rather than leaving a field null.
 */
package de.dalvezo.adevital.views.sections.details.sleep;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.graphs.sleep_graphview.SleepGraphView;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

public class DetailsView_Sleep$$ViewBinder<T extends de.dalvezo.adevital.views.sections.details.sleep.DetailsView_Sleep> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field in the failure message when the id is missing or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.sleepDetailsHeader, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.sleepDetailsHeader, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.chart, "field 'graphView'");
    target.graphView = finder.castView(view, R.id.chart, "field 'graphView'");
    view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_standard, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.headerView = null;
    target.graphView = null;
    target.toolbar = null;
  }
}
