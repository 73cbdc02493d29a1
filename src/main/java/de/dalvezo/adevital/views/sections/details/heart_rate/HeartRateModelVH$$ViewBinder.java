/*
 * Wires the heart-rate row view holder's fields to the views in its inflated layout, and clears
 * them again. bind looks up each id in the source and casts it to the field's type. The two
 * dividers are plain views and need no cast. unbind nulls every field so the holder keeps no
 * references to the layout views.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class HeartRateModelVH$$ViewBinder<T extends HeartRateModelVH> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout missing
    // any of these five ids breaks binding at once.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_heartRate, "field 'tvHeartRate'");
    target.tvHeartRate = finder.castView(view, R.id.tv_heartRate, "field 'tvHeartRate'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.dividerFull, "field 'dividerFull'");
    target.dividerFull = view;
    view = finder.findRequiredView(source, R.id.dividerHalf, "field 'dividerHalf'");
    target.dividerHalf = view;
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvHeartRate = null;
    target.tvStatus = null;
    target.dividerFull = null;
    target.dividerHalf = null;
  }
}
