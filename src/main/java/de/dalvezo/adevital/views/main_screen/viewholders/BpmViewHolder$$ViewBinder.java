/*
 * Looks up the four views of the blood-pressure card through ButterKnife's Finder and casts each
 * one into the matching BpmViewHolder field. It also routes clicks on the manual-input view to the
 * holder's onBpmManualInput. unbind then nulls the same four fields, so the holder no longer
 * refers to the views.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class BpmViewHolder$$ViewBinder<T extends BpmViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_bloodPressure, "field 'bpm'");
    target.bpm = finder.castView(view, R.id.tv_bloodPressure, "field 'bpm'");
    view = finder.findRequiredView(source, R.id.tv_heartRate, "field 'heartRate'");
    target.heartRate = finder.castView(view, R.id.tv_heartRate, "field 'heartRate'");
    // This view is stored as manualInput and also receives the click listener, so the description
    // names both the field and the method. findRequiredView reports this text if the layout lacks
    // the id.
    view = finder.findRequiredView(source, R.id.tv_BpmManualInput, "field 'manualInput' and method 'onBpmManualInput'");
    target.manualInput = finder.castView(view, R.id.tv_BpmManualInput, "field 'manualInput'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself
    // after the first one. A quick double tap therefore reaches onBpmManualInput once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBpmManualInput(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.date = null;
    target.bpm = null;
    target.heartRate = null;
    target.manualInput = null;
  }
}
