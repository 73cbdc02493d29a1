/*
 * Builds BpmChartDataset instances for Dagger. Each get() asks the providers for a Context and a
 * DbImpl, calls the @Inject constructor, and runs the members injector on the new object before
 * returning it.
 */
package de.dalvezo.adevital.views.sections.blood_pressure;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class BpmChartDataset_Factory implements Factory<BpmChartDataset> {
  private final MembersInjector<BpmChartDataset> bpmChartDatasetMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DbImpl> dbProvider;

  public BpmChartDataset_Factory(
      MembersInjector<BpmChartDataset> bpmChartDatasetMembersInjector,
          Provider<Context> contextProvider,
          Provider<DbImpl> dbProvider) {  
    assert bpmChartDatasetMembersInjector != null;
    this.bpmChartDatasetMembersInjector = bpmChartDatasetMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public BpmChartDataset get() {  
    // Members injection comes after construction, so any injected fields or methods of the dataset
    // are set before the caller receives it.
    return MembersInjectors.injectMembers(
        bpmChartDatasetMembersInjector,
        new BpmChartDataset(contextProvider.get(), dbProvider.get()));
  }

  /**
   * This is a static entry point that wires the same three dependencies as the constructor.
   */
  public static Factory<BpmChartDataset> create(
      MembersInjector<BpmChartDataset> bpmChartDatasetMembersInjector,
          Provider<Context> contextProvider,
          Provider<DbImpl> dbProvider) {  
    return new BpmChartDataset_Factory(bpmChartDatasetMembersInjector, contextProvider, dbProvider);
  }
}
