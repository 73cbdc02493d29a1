/*
 * Dagger factory that builds an ActivityChartDataset from the provided Context and DbImpl and then
 * runs the members injector on the new instance before returning it. The static create method is
 * the entry point, and each get call queries both providers again and builds a new dataset.
 */
package de.dalvezo.adevital.views.sections.tracker;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class ActivityChartDataset_Factory implements Factory<ActivityChartDataset> {
  private final MembersInjector<ActivityChartDataset> activityChartDatasetMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DbImpl> dbProvider;

  public ActivityChartDataset_Factory(
      MembersInjector<ActivityChartDataset> activityChartDatasetMembersInjector,
      Provider<Context> contextProvider,
      Provider<DbImpl> dbProvider) {  
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider is stored as it is.
    assert activityChartDatasetMembersInjector != null;
    this.activityChartDatasetMembersInjector = activityChartDatasetMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public ActivityChartDataset get() {  
    // The constructor runs first and member injection second, so injected fields and methods are
    // applied to the finished instance.
    return MembersInjectors.injectMembers(
        activityChartDatasetMembersInjector,
        new ActivityChartDataset(
            contextProvider.get(), dbProvider.get()));
  }

  public static Factory<ActivityChartDataset> create(
      MembersInjector<ActivityChartDataset> activityChartDatasetMembersInjector,
      Provider<Context> contextProvider,
      Provider<DbImpl> dbProvider) {  
    return new ActivityChartDataset_Factory(activityChartDatasetMembersInjector, contextProvider, dbProvider);
  }
}
