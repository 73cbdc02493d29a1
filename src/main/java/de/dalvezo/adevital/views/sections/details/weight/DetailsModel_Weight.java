/*
 * Immutable row data for one metric on the weight details screen: the kind of metric, its current
 * value, and its differences against the week baseline and the all-time baseline.
 */
package de.dalvezo.adevital.views.sections.details.weight;

import de.dalvezo.adevital.base.ViewModel;

public class DetailsModel_Weight implements ViewModel {

  public final ValueType valueType;

  public final float value;

  public final float progressThisWeek;

  public final float progressFromStart;

  public DetailsModel_Weight(float value, ValueType valueType, float progressThisWeek, float progressFromStart) {
    this.value = value;
    this.valueType = valueType;
    this.progressThisWeek = progressThisWeek;
    this.progressFromStart = progressFromStart;
  }

  /**
   * Throws on every call, so code that handles these models must not ask them for a timestamp.
   */
  @Override
  public long getTimestamp() {
    throw new UnsupportedOperationException();
  }

  public enum ValueType {
    WEIGHT,
    BMI,

    FAT_PERCENT,
    WATER_PERCENT,
    MUSCLE_MASS_PERCENT,
    BONE_MASS_PERCENT
  }
  
}
