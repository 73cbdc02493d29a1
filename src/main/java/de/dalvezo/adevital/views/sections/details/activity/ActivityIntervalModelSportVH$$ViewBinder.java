/*
 * ButterKnife binder for the sport row. It runs the base binder first, so the shared views are
 * set, then looks up the three heart-rate text views by id and casts them to the field types.
 * unbind clears the base fields and then these three.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class ActivityIntervalModelSportVH$$ViewBinder<T extends ActivityIntervalModelSportVH>
        extends BaseActivityIntervalModelVH$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Must come first, because the subclass only adds fields on top of the base ones.
    super.bind(finder, target, source);

    View view;
    // A required lookup fails when the id is absent from the inflated layout; the description
    // string names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_averageHeartRate, "field 'averageHeartRate'");
    target.averageHeartRate = finder.castView(view, R.id.tv_averageHeartRate, "field 'averageHeartRate'");
    view = finder.findRequiredView(source, R.id.tv_maxHeartRate, "field 'maxHeartRate'");
    target.maxHeartRate = finder.castView(view, R.id.tv_maxHeartRate, "field 'maxHeartRate'");
    view = finder.findRequiredView(source, R.id.tv_minHeartRate, "field 'minHeartRate'");
    target.minHeartRate = finder.castView(view, R.id.tv_minHeartRate, "field 'minHeartRate'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references after unbind stops the holder from reaching views of a layout that
    // is gone.
    super.unbind(target);

    target.averageHeartRate = null;
    target.maxHeartRate = null;
    target.minHeartRate = null;
  }
}
