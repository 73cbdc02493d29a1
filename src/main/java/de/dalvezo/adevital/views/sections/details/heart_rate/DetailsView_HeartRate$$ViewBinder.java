/*
 * Binds the heart-rate details screen's views into DetailsView_HeartRate. bind looks up list,
 * toolbar and chart as required views and casts them to RecyclerView, AviAwareToolbar and
 * HeartRateGraphView; unbind sets the same three fields to null so the target stops referencing
 * them.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.graphs.heartrate_graphview.HeartRateGraphView;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

public class DetailsView_HeartRate$$ViewBinder<T extends DetailsView_HeartRate> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if its id is absent, and each cast fails if the
    // view found has a different type.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (RecyclerView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.toolbar_standard, "field 'toolbar'");
    target.toolbar = (AviAwareToolbar) finder.castView(view, R.id.toolbar_standard, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.chart, "field 'graphView'");
    target.graphView = (HeartRateGraphView) finder.castView(view, R.id.chart, "field 'graphView'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.toolbar = null;
    target.graphView = null;
  }
}
