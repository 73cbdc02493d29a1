/*
 * Row view holder for walking hours, using the first interval layout and only the base bindings.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import android.view.ViewGroup;

import de.dalvezo.adevital.R;

public class ActivityIntervalModelVH extends BaseActivityIntervalModelVH {

  public ActivityIntervalModelVH(ViewGroup parent) {
    super(parent, R.layout.listitem_section_activity_interval_1);
  }
}
