/*
 * Row view holder for non-walking hours without heart-rate data, using the third interval layout
 * and only the base bindings.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import android.view.ViewGroup;

import de.dalvezo.adevital.R;

public class ActivityIntervalModelSportNoHeartRateDataVH extends BaseActivityIntervalModelVH {
  public ActivityIntervalModelSportNoHeartRateDataVH(ViewGroup parent) {
    super(parent, R.layout.listitem_section_activity_interval_3);
  }
}
