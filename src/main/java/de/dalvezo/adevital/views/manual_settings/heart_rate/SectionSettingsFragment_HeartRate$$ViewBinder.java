/*
 * Wires the heart-rate settings fragment's views for ButterKnife. bind looks up two widgets by id,
 * stores them in the target's fields, and hooks the apply and new-measurement buttons to the
 * target's apply() and showCreate(). unbind drops the two widget references so the fragment no
 * longer holds those views.
 */
package de.dalvezo.adevital.views.manual_settings.heart_rate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.AviChartDisplayPrefWidget;
import de.dalvezo.adevital.widgets.AviSwitch;

public class SectionSettingsFragment_HeartRate$$ViewBinder<T extends SectionSettingsFragment_HeartRate> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the id is absent from the layout, and the quoted description is used in
    // the error message.
    view = finder.findRequiredView(source, R.id.normalZone, "field 'normalZone'");
    target.normalZone = finder.<AviSwitch>castView(view, R.id.normalZone, "field 'normalZone'");
    view = finder.findRequiredView(source, R.id.chartDisplayUnitWidget, "field 'chartDisplayPrefWidget'");
    target.chartDisplayPrefWidget = finder.<AviChartDisplayPrefWidget>castView(view, R.id.chartDisplayUnitWidget, "field 'chartDisplayPrefWidget'");
    view = finder.findRequiredView(source, R.id.apply, "method 'apply'");
    // The debouncing listener drops clicks that arrive right after a handled one, so a double tap
    // does not run apply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.apply();
      }
    });
    view = finder.findRequiredView(source, R.id.newManualMeasurement, "method 'showCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.showCreate();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.normalZone = null;
    target.chartDisplayPrefWidget = null;
  }
}
