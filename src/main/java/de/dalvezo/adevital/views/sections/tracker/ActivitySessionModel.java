/*
 * Daily activity record that holds totals and the sport share of steps, distance and calories,
 * plus the unit system used for chart values. getValueForY feeds the two chart lines: index 0 gets
 * the non-sport remainder and any other index gets the sport part.
 */
package de.dalvezo.adevital.views.sections.tracker;

import de.dalvezo.adevital.corelib.UnitSystem;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.utils.MetricUtils;
import de.dalvezo.adevital.views.sections.models.DataPoint;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public class ActivitySessionModel extends DataPoint {
  private final long timestamp;
  private final long totalSteps;
  private final long totalDistance;
  private final float totalCalories;
  private final boolean hasSportData;
  private final long sportSteps;
  private final long sportDistance;
  private final float sportCalories;
  private UnitSystem unitSystem;

  public ActivitySessionModel(long timestamp, long totalSteps, long totalDistance, float totalCalories, boolean hasSportData, long sportSteps, long sportDistance, float sportCalories, UnitSystem unitSystem) {
    this.timestamp = timestamp;
    this.totalSteps = totalSteps;
    this.totalDistance = totalDistance;
    this.totalCalories = totalCalories;
    this.unitSystem = unitSystem;
    this.hasSportData = hasSportData;
    // Sport values are forced to zero when hasSportData is false, so total minus sport equals the
    // total.
    this.sportSteps = hasSportData ? sportSteps : 0;
    this.sportDistance = hasSportData ? sportDistance : 0;
    this.sportCalories = hasSportData ? sportCalories : 0;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public float getValueForY(int lineIdx, PrimaryItem primaryItem, UserPreferences preferences) {
    final float value;
    switch (primaryItem) {
      case TRACKER_STEPS:
        // lineIdx 0 gives total minus sport and any other index gives sport alone; 8000 total with
        // 2000 sport gives 6000 and 2000.
        value = lineIdx == 0 ? (totalSteps - sportSteps) : sportSteps;
        break;
      case TRACKER_CALORIES:
        value = lineIdx == 0 ? totalCalories - sportCalories : sportCalories;
        break;
      case TRACKER_DISTANCE:
        long distanceLong = lineIdx == 0 ? (totalDistance - sportDistance) : sportDistance;
        // Divides the stored distance by 1000, e.g. 4500 becomes 4.5 km.
        final float distanceKm = distanceLong / 1000.0f;
        // Any unit system other than METRIC is converted to miles.
        if (unitSystem == UnitSystem.METRIC) {
          value = distanceKm;
        } else {
          value = MetricUtils.kmToMiles(distanceKm);
        }
        break;
      default:
        // Items outside the three tracker values are unsupported.
        throw new UnsupportedOperationException();
    }
    return value;
  }

  public long getTotalSteps() {
    return totalSteps;
  }

  public long getTotalDistance() {
    return totalDistance;
  }

  public float getTotalCalories() {
    return totalCalories;
  }

  public boolean hasSportData() {
    return hasSportData;
  }

  public long getSportDistance() {
    return sportDistance;
  }

  public long getSportSteps() {
    return sportSteps;
  }

  public float getSportCalories() {
    return sportCalories;
  }
}
