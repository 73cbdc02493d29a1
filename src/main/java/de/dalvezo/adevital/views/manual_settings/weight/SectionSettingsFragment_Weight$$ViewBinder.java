/*
 * Connects the weight settings fragment to its inflated layout. bind looks up each required view
 * by id and stores the units spinner, normal-zone switch and chart-display widget in the
 * fragment's fields. It then wires the apply, new-measurement and CSV-export buttons to the
 * matching fragment methods through debouncing click listeners. unbind nulls the three view fields
 * but leaves the listeners in place.
 */
package de.dalvezo.adevital.views.manual_settings.weight;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class SectionSettingsFragment_Weight$$ViewBinder<T extends de.dalvezo.adevital.views.manual_settings.weight.SectionSettingsFragment_Weight> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    // castView checks that the found view matches the field's type, here a Spinner, and fails with
    // the description if it does not.
    view = finder.findRequiredView(source, R.id.units, "field 'unitsSpinner'");
    target.unitsSpinner = finder.castView(view, R.id.units, "field 'unitsSpinner'");
    view = finder.findRequiredView(source, R.id.normalZone, "field 'normalZone'");
    target.normalZone = finder.castView(view, R.id.normalZone, "field 'normalZone'");
    view = finder.findRequiredView(source, R.id.chartDisplayUnitWidget, "field 'chartDisplayUnitWidget'");
    target.chartDisplayUnitWidget = finder.castView(view, R.id.chartDisplayUnitWidget, "field 'chartDisplayUnitWidget'");
    // Each button is looked up as a required view, so a layout without any one of the three
    // buttons fails the whole bind.
    view = finder.findRequiredView(source, R.id.apply, "method 'apply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.apply();
      }
    });
    // The debouncing wrapper means a quick double tap opens the creation screen once rather than
    // twice.
    view = finder.findRequiredView(source, R.id.newManualMeasurement, "method 'openWeightCreation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.openWeightCreation();
      }
    });
    // Tapping export builds the CSV on the calling thread in the presenter, so the click handler
    // blocks until serialization and sharing return.
    view = finder.findRequiredView(source, R.id.exportToCsv, "method 'exportToCsv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.exportToCsv();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Field order mirrors bind; only fields are cleared, so the listeners still reference the
    // target until the views are gone.
    target.unitsSpinner = null;
    target.normalZone = null;
    target.chartDisplayUnitWidget = null;
  }
}
