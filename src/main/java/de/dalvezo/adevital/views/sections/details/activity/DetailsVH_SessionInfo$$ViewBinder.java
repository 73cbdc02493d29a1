/*
 * Fills the four TextView fields of a DetailsVH_SessionInfo from a view hierarchy and sets them
 * back to null on unbind. Each lookup is required, so a missing view id makes bind fail rather
 * than leave a field null. The quoted field names only label that failure.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class DetailsVH_SessionInfo$$ViewBinder<T extends DetailsVH_SessionInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_time, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.tv_steps, "field 'tvSteps'");
    target.tvSteps = finder.castView(view, R.id.tv_steps, "field 'tvSteps'");
    view = finder.findRequiredView(source, R.id.tv_calories, "field 'tvCalories'");
    target.tvCalories = finder.castView(view, R.id.tv_calories, "field 'tvCalories'");
    // The distance field is bound to the tv_secondaryTextBottom id, so the layout must keep that
    // id for distance to show.
    view = finder.findRequiredView(source, R.id.tv_secondaryTextBottom, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_secondaryTextBottom, "field 'tvDistance'");
  }

  @Override public void unbind(T target) {
    target.tvDuration = null;
    target.tvSteps = null;
    target.tvCalories = null;
    target.tvDistance = null;
  }
}
