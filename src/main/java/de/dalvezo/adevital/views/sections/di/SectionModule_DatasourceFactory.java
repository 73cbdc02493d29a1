/*
 * Dagger factory for the section's AbstractSectionDatasource. Every get() fetches a DbImpl and a
 * FitnessDatasource from their providers and hands them to SectionModule.datasource, which picks
 * the concrete class from the module's section. A null result raises NullPointerException with the
 * message shown.
 */
package de.dalvezo.adevital.views.sections.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.views.AbstractSectionDatasource;

import javax.inject.Provider;

public final class SectionModule_DatasourceFactory implements Factory<AbstractSectionDatasource> {
  private final SectionModule module;
  private final Provider<DbImpl> dbProvider;
  private final Provider<FitnessDatasource> fitnessDatasourceProvider;

  public SectionModule_DatasourceFactory(SectionModule module, Provider<DbImpl> dbProvider, Provider<FitnessDatasource> fitnessDatasourceProvider) {  
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert fitnessDatasourceProvider != null;
    this.fitnessDatasourceProvider = fitnessDatasourceProvider;
  }

  @Override
  public AbstractSectionDatasource get() {  
    // module.datasource constructs a new object on every call, so repeated get() calls return
    // distinct instances.
    return Preconditions.checkNotNull(
        module.datasource(dbProvider.get(), fitnessDatasourceProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AbstractSectionDatasource> create(SectionModule module, Provider<DbImpl> dbProvider, Provider<FitnessDatasource> fitnessDatasourceProvider) {  
    return new SectionModule_DatasourceFactory(module, dbProvider, fitnessDatasourceProvider);
  }
}
