/*
 * Looks up the five text views of an activity tracker row by id and stores them in the holder's
 * fields. A missing view fails with the field name in the message. unbind clears all five
 * references.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class ActivityTrackerViewHolder$$ViewBinder<T extends de.dalvezo.adevital.views.main_screen.viewholders.ActivityTrackerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the row layout must contain all five ids, or binding stops at
    // the first one missing.
    view = finder.findRequiredView(source, R.id.tv_primaryText, "field 'tvPrimary'");
    target.tvPrimary = (TextView) finder.castView(view, R.id.tv_primaryText, "field 'tvPrimary'");
    view = finder.findRequiredView(source, R.id.tv_primaryText_2, "field 'tvSportDistance'");
    target.tvSportDistance = (TextView) finder.castView(view, R.id.tv_primaryText_2, "field 'tvSportDistance'");
    view = finder.findRequiredView(source, R.id.tv_secondaryTextTop, "field 'tvSecondaryTop'");
    target.tvSecondaryTop = (TextView) finder.castView(view, R.id.tv_secondaryTextTop, "field 'tvSecondaryTop'");
    view = finder.findRequiredView(source, R.id.tv_secondaryTextBottom, "field 'tvSecondaryBottom'");
    target.tvSecondaryBottom = (TextView) finder.castView(view, R.id.tv_secondaryTextBottom, "field 'tvSecondaryBottom'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = (TextView) finder.castView(view, R.id.tv_date, "field 'date'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvPrimary = null;
    target.tvSportDistance = null;
    target.tvSecondaryTop = null;
    target.tvSecondaryBottom = null;
    target.date = null;
  }
}
