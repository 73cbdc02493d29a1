/*
 * Connects the unverified-measurement activity to its layout: stores the date, weight and aviView
 * views on the activity and sends taps on the yes and no buttons to verifyScaleRecord() and
 * removeScaleRecord().
 */
package de.dalvezo.adevital.views.unverified_scale_measurements;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.avi.AviView;

public class UnverifiedScaleMeasurementsActivity$$ViewBinder<T extends de.dalvezo.adevital.views.unverified_scale_measurements.UnverifiedScaleMeasurementsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.<TextView>castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.weight = finder.<TextView>castView(view, R.id.weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.aviView, "field 'aviView'");
    target.aviView = finder.<AviView>castView(view, R.id.aviView, "field 'aviView'");
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not verify or delete two records in a row.
    view = finder.findRequiredView(source, R.id.yes, "method 'verifyScaleRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.verifyScaleRecord();
      }
    });
    view = finder.findRequiredView(source, R.id.no, "method 'removeScaleRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.removeScaleRecord();
      }
    });
  }

  /**
   * Only the three view fields are cleared; the listeners stay on the button views.
   */
  @Override
  public void unbind(T target) {
    target.date = null;
    target.weight = null;
    target.aviView = null;
  }
}
