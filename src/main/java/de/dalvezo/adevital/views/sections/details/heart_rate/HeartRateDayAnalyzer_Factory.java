/*
 * Enum singleton factory whose get() builds a new HeartRateDayAnalyzer on every call, with create
 * returning the single INSTANCE.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import dagger.internal.Factory;

public enum HeartRateDayAnalyzer_Factory implements Factory<HeartRateDayAnalyzer> {
  INSTANCE;

  @Override
  public HeartRateDayAnalyzer get() {
    return new HeartRateDayAnalyzer();
  }

  public static Factory<HeartRateDayAnalyzer> create() {
    return INSTANCE;
  }
}
