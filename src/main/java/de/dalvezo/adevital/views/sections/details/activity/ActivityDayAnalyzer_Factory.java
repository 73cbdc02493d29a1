/*
 * Dagger factory that builds a new ActivityDayAnalyzer on every get call, taking the
 * HeartRateSource from its provider at that moment.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import dagger.internal.Factory;

import de.dalvezo.adevital.db.measurements.HeartRateSource;

import javax.inject.Provider;

public final class ActivityDayAnalyzer_Factory implements Factory<ActivityDayAnalyzer> {
  private final Provider<HeartRateSource> heartRateSourceProvider;

  public ActivityDayAnalyzer_Factory(Provider<HeartRateSource> heartRateSourceProvider) {
    // This check runs only when assertions are enabled.
    assert heartRateSourceProvider != null;
    this.heartRateSourceProvider = heartRateSourceProvider;
  }

  @Override public ActivityDayAnalyzer get() {
    return new ActivityDayAnalyzer(heartRateSourceProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static Factory<ActivityDayAnalyzer> create(Provider<HeartRateSource> heartRateSourceProvider) {
    return new ActivityDayAnalyzer_Factory(heartRateSourceProvider);
  }
}
