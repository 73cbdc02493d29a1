/*
 * Binds the session header holder's hour label: bind looks up the required tv_time view in the
 * source and casts it into tvHour, and unbind clears that field again.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class DetailsVH_HeartRateSessionInfo$$ViewBinder<T extends DetailsVH_HeartRateSessionInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the source has no view with that id.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvHour'");
    target.tvHour = (TextView) finder.castView(view, R.id.tv_time, "field 'tvHour'");
  }

  @Override public void unbind(T target) {
    target.tvHour = null;
  }
}
