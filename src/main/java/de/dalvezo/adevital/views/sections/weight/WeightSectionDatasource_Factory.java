/*
 * Dagger factory for WeightSectionDatasource. Each get call takes the database and fitness
 * datasource from their providers, constructs a new datasource and passes it through the members
 * injector before returning it. The static create method only forwards its arguments to the
 * constructor.
 */
package de.dalvezo.adevital.views.sections.weight;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessDatasource;

import javax.inject.Provider;

public final class WeightSectionDatasource_Factory implements Factory<WeightSectionDatasource> {
  private final MembersInjector<WeightSectionDatasource> weightSectionDatasourceMembersInjector;
  private final Provider<DbImpl> dbProvider;
  private final Provider<FitnessDatasource> fitnessDatasourceProvider;

  public WeightSectionDatasource_Factory(
      MembersInjector<WeightSectionDatasource> weightSectionDatasourceMembersInjector,
      Provider<DbImpl> dbProvider, Provider<FitnessDatasource> fitnessDatasourceProvider) {
    // With Java assertions disabled these checks are skipped, and a null provider surfaces only
    // when get is called.
    assert weightSectionDatasourceMembersInjector != null;
    this.weightSectionDatasourceMembersInjector = weightSectionDatasourceMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert fitnessDatasourceProvider != null;
    this.fitnessDatasourceProvider = fitnessDatasourceProvider;
  }

  @Override
  public WeightSectionDatasource get() {
    // Members injection runs after the constructor, so injected fields are still unset while the
    // superclass constructor executes.
    return MembersInjectors.injectMembers(
        weightSectionDatasourceMembersInjector,
        new WeightSectionDatasource(
            dbProvider.get(), fitnessDatasourceProvider.get()));
  }

  public static Factory<WeightSectionDatasource> create(
      MembersInjector<WeightSectionDatasource> weightSectionDatasourceMembersInjector,
      Provider<DbImpl> dbProvider, Provider<FitnessDatasource> fitnessDatasourceProvider) {
    return new WeightSectionDatasource_Factory(
        weightSectionDatasourceMembersInjector, dbProvider, fitnessDatasourceProvider);
  }
}
