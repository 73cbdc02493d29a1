/*
 * Butter Knife binder that finds the required unitsList view and casts it into the fragment's
 * field on bind, then clears that field again on unbind.
 */
package de.dalvezo.adevital.views.settings.units_settings;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class UnitsSettingsFragment$$ViewBinder<T extends UnitsSettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unitsList, "field 'unitsList'");
    target.unitsList = finder.castView(view, R.id.unitsList, "field 'unitsList'");
  }

  @Override public void unbind(T target) {
    target.unitsList = null;
  }
}
