/*
 * Builds HeartRateChartDataset instances for Dagger. Each get() pulls a fresh Context and DbImpl
 * from the providers, constructs the dataset, and then runs the members injector on it.
 */
package de.dalvezo.adevital.views.sections.heart_rate;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class HeartRateChartDataset_Factory implements Factory<HeartRateChartDataset> {
  private final MembersInjector<HeartRateChartDataset> heartRateChartDatasetMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DbImpl> dbProvider;

  public HeartRateChartDataset_Factory(
      MembersInjector<HeartRateChartDataset> heartRateChartDatasetMembersInjector,
      Provider<Context> contextProvider,
      Provider<DbImpl> dbProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null provider would only
    // surface when get() calls it.
    assert heartRateChartDatasetMembersInjector != null;
    this.heartRateChartDatasetMembersInjector = heartRateChartDatasetMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public HeartRateChartDataset get() {
    // Construction comes first, so the constructor arguments are in place before any field or
    // method injection runs on the new instance.
    return MembersInjectors.injectMembers(
        heartRateChartDatasetMembersInjector,
        new HeartRateChartDataset(contextProvider.get(), dbProvider.get()));
  }

  /**
   * This static entry point is equivalent to calling the constructor with the same three
   * arguments.
   */
  public static Factory<HeartRateChartDataset> create(
      MembersInjector<HeartRateChartDataset> heartRateChartDatasetMembersInjector,
      Provider<Context> contextProvider,
      Provider<DbImpl> dbProvider) {
    return new HeartRateChartDataset_Factory(
        heartRateChartDatasetMembersInjector, contextProvider, dbProvider);
  }
}
