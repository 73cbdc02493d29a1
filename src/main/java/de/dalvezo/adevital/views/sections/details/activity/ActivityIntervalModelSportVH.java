/*
 * Row view holder for non-walking hours that have heart-rate data. It inflates the second interval
 * layout, which adds average, max and min heart-rate text views to the base row. bind fills the
 * base fields first and then the three heart-rate values.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public class ActivityIntervalModelSportVH extends BaseActivityIntervalModelVH {
  @Bind(R.id.tv_averageHeartRate)
  TextView averageHeartRate;

  @Bind(R.id.tv_maxHeartRate)
  TextView maxHeartRate;

  @Bind(R.id.tv_minHeartRate)
  TextView minHeartRate;

  /**
   * The layout must contain the three heart-rate ids, or the required lookups in the binder fail.
   */
  public ActivityIntervalModelSportVH(ViewGroup parent) {
    super(parent, R.layout.listitem_section_activity_interval_2);
  }

  @Override
  public void bind(ActivityIntervalModel model,
                   NormalityZoneProvider normality, ValueFormatter valueFormatter,
                   @Nullable PrimaryItem currentPrimaryValue) {
    // The base call sets time, steps, calories, distance and the divider state before the
    // heart-rate texts are filled.
    super.bind(model, normality, valueFormatter, currentPrimaryValue);

    // Passes the same true flag as the base class uses for its value texts.
    averageHeartRate.setText(valueFormatter.presentHeartRate(model.averageHeartRate, true));
    maxHeartRate.setText(valueFormatter.presentHeartRate(model.maxHeartRate, true));
    minHeartRate.setText(valueFormatter.presentHeartRate(model.minHeartRate, true));
  }
}
