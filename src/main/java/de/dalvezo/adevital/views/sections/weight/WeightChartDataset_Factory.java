/*
 * Dagger factory that creates a new WeightChartDataset on every get call from a context and
 * database taken from its providers, then runs the members injector on the result. create only
 * wraps the constructor.
 */
package de.dalvezo.adevital.views.sections.weight;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class WeightChartDataset_Factory implements Factory<WeightChartDataset> {
  private final MembersInjector<WeightChartDataset> weightChartDatasetMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DbImpl> dbProvider;

  public WeightChartDataset_Factory(
      MembersInjector<WeightChartDataset> weightChartDatasetMembersInjector,
      Provider<Context> contextProvider, Provider<DbImpl> dbProvider) {
    // These asserts take effect only when Java assertions are enabled.
    assert weightChartDatasetMembersInjector != null;
    this.weightChartDatasetMembersInjector = weightChartDatasetMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public WeightChartDataset get() {
    // Nothing is kept here, so whether instances are shared depends on the providers passed in.
    return MembersInjectors.injectMembers(weightChartDatasetMembersInjector, new WeightChartDataset(
        contextProvider.get(),
        dbProvider.get()));
  }

  public static Factory<WeightChartDataset> create(
      MembersInjector<WeightChartDataset> weightChartDatasetMembersInjector,
      Provider<Context> contextProvider, Provider<DbImpl> dbProvider) {
    return new WeightChartDataset_Factory(weightChartDatasetMembersInjector, contextProvider,
        dbProvider);
  }
}
