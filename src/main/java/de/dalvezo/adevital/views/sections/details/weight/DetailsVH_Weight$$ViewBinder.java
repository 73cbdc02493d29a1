/*
 * Wires the views of a weight detail row into a DetailsVH_Weight. bind finds each required view by
 * id in the source and stores it in the matching holder field, cast to that field's type, and
 * unbind clears the same fields. Every id must exist in the inflated row, because findRequiredView
 * fails with a message naming the field when it is missing.
 */
package de.dalvezo.adevital.views.sections.details.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.NormalityIndicatorSmall;

public class DetailsVH_Weight$$ViewBinder<T extends DetailsVH_Weight> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_Value, "field 'value'");
    target.value = finder.castView(view, R.id.tv_Value, "field 'value'");
    view = finder.findRequiredView(source, R.id.tv_progressThisWeek, "field 'progressThisWeek'");
    target.progressThisWeek = finder.castView(view, R.id.tv_progressThisWeek, "field 'progressThisWeek'");
    view = finder.findRequiredView(source, R.id.tv_ValueType, "field 'tv_ValueType'");
    target.tv_ValueType = finder.castView(view, R.id.tv_ValueType, "field 'tv_ValueType'");
    view = finder.findRequiredView(source, R.id.ni_normalityIndicator, "field 'normalityIndicator'");
    target.normalityIndicator = finder.castView(view, R.id.ni_normalityIndicator, "field 'normalityIndicator'");
    view = finder.findRequiredView(source, R.id.tv_ValueTypeImage, "field 'tv_ValueTypeImage'");
    target.tv_ValueTypeImage = finder.castView(view, R.id.tv_ValueTypeImage, "field 'tv_ValueTypeImage'");
    // The dialog button is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.tv_ValueDialogButton, "field 'dialogButton'");
    target.dialogButton = view;
  }

  /**
   * Nulling the fields releases the row's views, so the holder must be bound again before its
   * fields are used.
   */
  @Override public void unbind(T target) {
    target.value = null;
    target.progressThisWeek = null;
    target.tv_ValueType = null;
    target.normalityIndicator = null;
    target.tv_ValueTypeImage = null;
    target.dialogButton = null;
  }
}
