package de.dalvezo.adevital.service;

import dagger.internal.Factory;

import de.dalvezo.adevital.db.HabitSource;

import javax.inject.Provider;

/**
 * Each get() builds a new evaluator. HabitSource is fetched from the provider at that call.
 */
public final class HabitTrackingEvaluator_Factory implements Factory<HabitTrackingEvaluator> {
  private final Provider<HabitSource> habitSourceProvider;

  public HabitTrackingEvaluator_Factory(Provider<HabitSource> habitSourceProvider) {
    assert habitSourceProvider != null;
    this.habitSourceProvider = habitSourceProvider;
  }

  @Override
  public HabitTrackingEvaluator get() {
    return new HabitTrackingEvaluator(habitSourceProvider.get());
  }

  public static Factory<HabitTrackingEvaluator> create(Provider<HabitSource> habitSourceProvider) {
    return new HabitTrackingEvaluator_Factory(habitSourceProvider);
  }
}
