/*
 * Dagger factory that produces a ChartDataset by calling SectionModule.chartDataset with a
 * Section, Context and DbImpl fetched from providers on every get(). The Section comes through the
 * section binding rather than the module's field, and the returned dataset is null-checked.
 */
package de.dalvezo.adevital.views.sections.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.graphs.section_chart.ChartDataset;
import de.dalvezo.adevital.views.sections.models.Section;

import javax.inject.Provider;

public final class SectionModule_ChartDatasetFactory implements Factory<ChartDataset> {
  private final SectionModule module;
  private final Provider<Section> sectionProvider;
  private final Provider<Context> contextProvider;
  private final Provider<DbImpl> dbProvider;

  public SectionModule_ChartDatasetFactory(SectionModule module, Provider<Section> sectionProvider, Provider<Context> contextProvider, Provider<DbImpl> dbProvider) {  
    assert module != null;
    this.module = module;
    assert sectionProvider != null;
    this.sectionProvider = sectionProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChartDataset get() {  
    // Each supported branch of chartDataset builds a new dataset, so this check never trips for
    // them. Unsupported sections throw before it is reached.
    return Preconditions.checkNotNull(
        module.chartDataset(sectionProvider.get(), contextProvider.get(), dbProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor.
   */
  public static Factory<ChartDataset> create(SectionModule module, Provider<Section> sectionProvider, Provider<Context> contextProvider, Provider<DbImpl> dbProvider) {  
    return new SectionModule_ChartDatasetFactory(module, sectionProvider, contextProvider, dbProvider);
  }
}
