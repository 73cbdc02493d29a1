/*
 * ButterKnife binder for ActivitySectionViewHolder: bind looks up each required TextView by id in
 * the row and assigns it to the holder's field, and unbind clears the same five fields. In
 * ButterKnife, findRequiredView fails when an id is missing from the layout, and the quoted field
 * name appears in that failure message.
 */
package de.dalvezo.adevital.views.sections.tracker;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class ActivitySectionViewHolder$$ViewBinder<T extends ActivitySectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks that the found view fits the field's type.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_primaryValue, "field 'tvPrimary'");
    target.tvPrimary = finder.castView(view, R.id.tv_primaryValue, "field 'tvPrimary'");
    view = finder.findRequiredView(source, R.id.tv_primaryText_2, "field 'tvSportPrimary'");
    target.tvSportPrimary = finder.castView(view, R.id.tv_primaryText_2, "field 'tvSportPrimary'");
    view = finder.findRequiredView(source, R.id.tv_secondaryValueTop, "field 'tvSecondaryTop'");
    target.tvSecondaryTop = finder.castView(view, R.id.tv_secondaryValueTop, "field 'tvSecondaryTop'");
    view = finder.findRequiredView(source, R.id.tv_secondaryValueBotttom, "field 'tvSecondaryBottom'");
    target.tvSecondaryBottom = finder.castView(view, R.id.tv_secondaryValueBotttom, "field 'tvSecondaryBottom'");
  }

  /**
   * Nulls the references so the holder no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvPrimary = null;
    target.tvSportPrimary = null;
    target.tvSecondaryTop = null;
    target.tvSecondaryBottom = null;
  }
}
