/*
 * Butter Knife binder for one unit row. bind finds the title, the radio group and the two radio
 * buttons by id, and casts each into the holder's field. unbind nulls all four fields. The check
 * listener is not set here; the holder attaches it in its own bind.
 */
package de.dalvezo.adevital.views.settings.units_settings.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class UnitsSettingsViewHolder$$ViewBinder<T extends UnitsSettingsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a row layout lacking any of the four ids fails here, with the
    // message naming the field.
    view = finder.findRequiredView(source, R.id.unitTitle, "field 'title'");
    target.title = finder.castView(view, R.id.unitTitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.unitChoices, "field 'choices'");
    target.choices = finder.castView(view, R.id.unitChoices, "field 'choices'");
    view = finder.findRequiredView(source, R.id.unitLeft, "field 'left'");
    target.left = finder.castView(view, R.id.unitLeft, "field 'left'");
    view = finder.findRequiredView(source, R.id.unitRight, "field 'right'");
    target.right = finder.castView(view, R.id.unitRight, "field 'right'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.choices = null;
    target.left = null;
    target.right = null;
  }
}
