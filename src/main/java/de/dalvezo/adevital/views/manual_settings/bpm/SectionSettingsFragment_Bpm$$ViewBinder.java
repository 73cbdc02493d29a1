/*
 * Connects a SectionSettingsFragment_Bpm to its views. bind fills the units spinner, normal-zone
 * switch and chart display widget fields by id, and sets click listeners on three views that call
 * apply, openBpmRecordCreation and exportToCsv on the target. unbind clears only the three view
 * fields, so the listeners stay attached to their views.
 */
package de.dalvezo.adevital.views.manual_settings.bpm;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.AviChartDisplayPrefWidget;
import de.dalvezo.adevital.widgets.AviSwitch;

public class SectionSettingsFragment_Bpm$$ViewBinder<T extends SectionSettingsFragment_Bpm> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, including the two extra buttons, so the BPM layout must
    // contain all six ids or bind throws.
    view = finder.findRequiredView(source, R.id.units, "field 'unitsSpinner'");
    target.unitsSpinner = finder.castView(view, R.id.units, "field 'unitsSpinner'");
    view = finder.findRequiredView(source, R.id.normalZone, "field 'normalZone'");
    target.normalZone = finder.castView(view, R.id.normalZone, "field 'normalZone'");
    view = finder.findRequiredView(source, R.id.chartDisplayUnitWidget, "field 'chartDisplayPrefWidget'");
    target.chartDisplayPrefWidget = finder.castView(view, R.id.chartDisplayUnitWidget, "field 'chartDisplayPrefWidget'");
    view = finder.findRequiredView(source, R.id.apply, "method 'apply'");
    // The local view is reused for each button; each listener captures only the final target, so
    // it is not affected when view is reassigned.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.apply();
      }
    });
    // This button leads to the presenter's navigation to manual blood pressure record creation.
    view = finder.findRequiredView(source, R.id.newManualMeasurement, "method 'openBpmRecordCreation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openBpmRecordCreation();
      }
    });
    // This button leads to the presenter's CSV export; debouncing keeps a quick double tap from
    // sharing twice.
    view = finder.findRequiredView(source, R.id.exportToCsv, "method 'exportToCsv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.exportToCsv();
      }
    });
  }

  /**
   * Nulling the fields releases the fragment's hold on these views; the click listeners set in
   * bind are not removed.
   */
  @Override public void unbind(T target) {
    target.unitsSpinner = null;
    target.normalZone = null;
    target.chartDisplayPrefWidget = null;
  }
}
