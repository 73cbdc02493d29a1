/*
 * Connects a SectionSettingsFragment_Activity to its inflated views. bind looks up the units
 * spinner, the normal-zone switch and the chart display widget by id, casts each into the matching
 * field on the target, and routes clicks on the apply button to target.apply(). unbind clears the
 * three view fields again.
 */
package de.dalvezo.adevital.views.manual_settings.activity;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.AviChartDisplayPrefWidget;
import de.dalvezo.adevital.widgets.AviSwitch;

public class SectionSettingsFragment_Activity$$ViewBinder<T extends SectionSettingsFragment_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field in that error, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.units, "field 'unitsSpinner'");
    target.unitsSpinner = finder.castView(view, R.id.units, "field 'unitsSpinner'");
    view = finder.findRequiredView(source, R.id.normalZone, "field 'normalZone'");
    target.normalZone = finder.castView(view, R.id.normalZone, "field 'normalZone'");
    view = finder.findRequiredView(source, R.id.chartDisplayUnitWidget, "field 'chartDisplayPrefWidget'");
    target.chartDisplayPrefWidget = finder.castView(view, R.id.chartDisplayUnitWidget, "field 'chartDisplayPrefWidget'");
    view = finder.findRequiredView(source, R.id.apply, "method 'apply'");
    // DebouncingOnClickListener drops clicks that follow another one too quickly, so a double tap
    // on apply calls target.apply() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.apply();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listener stays on the apply view, and any later
   * use of these fields throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.unitsSpinner = null;
    target.normalZone = null;
    target.chartDisplayPrefWidget = null;
  }
}
