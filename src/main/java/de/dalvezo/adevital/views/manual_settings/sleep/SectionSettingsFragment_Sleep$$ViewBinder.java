/*
 * Connects the sleep settings fragment to its inflated layout. bind looks up each required view by
 * id, stores the normal-zone switch and the chart-display widget in the fragment's fields, and
 * hooks the apply and alarms buttons to the fragment's methods. unbind clears only the two view
 * fields and leaves the click listeners on the views.
 */
package de.dalvezo.adevital.views.manual_settings.sleep;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class SectionSettingsFragment_Sleep$$ViewBinder<T extends de.dalvezo.adevital.views.manual_settings.sleep.SectionSettingsFragment_Sleep> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // layout change that drops this view breaks binding right away.
    view = finder.findRequiredView(source, R.id.normalZone, "field 'normalZone'");
    target.normalZone = finder.castView(view, R.id.normalZone, "field 'normalZone'");
    // The field chartDisplayPrefWidget is filled from the chartDisplayUnitWidget id, so the field
    // name and the id name differ on purpose here.
    view = finder.findRequiredView(source, R.id.chartDisplayUnitWidget, "field 'chartDisplayPrefWidget'");
    target.chartDisplayPrefWidget = finder.castView(view, R.id.chartDisplayUnitWidget, "field 'chartDisplayPrefWidget'");
    view = finder.findRequiredView(source, R.id.apply, "method 'apply'");
    // ButterKnife's debouncing listener drops a second tap that arrives before the first is
    // handled, so a double tap calls apply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.apply();
      }
    });
    view = finder.findRequiredView(source, R.id.alarms, "method 'navigateToAlarms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.navigateToAlarms();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners still hold the target until the views
    // themselves are released.
    target.normalZone = null;
    target.chartDisplayPrefWidget = null;
  }
}
