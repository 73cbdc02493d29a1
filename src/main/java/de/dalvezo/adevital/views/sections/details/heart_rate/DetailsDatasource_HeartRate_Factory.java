/*
 * Supplies DetailsDatasource_HeartRate instances. get() constructs one from whatever the database
 * and analyzer providers return at that moment, then applies the members injector to it before
 * returning. The static create method builds the factory from the same three arguments without
 * further logic.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class DetailsDatasource_HeartRate_Factory
    implements Factory<DetailsDatasource_HeartRate> {
  private final MembersInjector<DetailsDatasource_HeartRate>
      detailsDatasource_HeartRateMembersInjector;
  private final Provider<DbImpl> dbProvider;
  private final Provider<HeartRateDayAnalyzer> analyzerProvider;

  public DetailsDatasource_HeartRate_Factory(
      MembersInjector<DetailsDatasource_HeartRate> detailsDatasource_HeartRateMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<HeartRateDayAnalyzer> analyzerProvider) {
    // Each assert checks for a null argument only when assertions are enabled at runtime; with
    // them disabled a null provider is kept and fails later in get().
    assert detailsDatasource_HeartRateMembersInjector != null;
    this.detailsDatasource_HeartRateMembersInjector = detailsDatasource_HeartRateMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert analyzerProvider != null;
    this.analyzerProvider = analyzerProvider;
  }

  @Override
  public DetailsDatasource_HeartRate get() {
    // Every call makes a new datasource; whether db and analyzer objects are shared between
    // datasources depends on what the providers hand out.
    return MembersInjectors.injectMembers(
        detailsDatasource_HeartRateMembersInjector,
        new DetailsDatasource_HeartRate(dbProvider.get(), analyzerProvider.get()));
  }

  public static Factory<DetailsDatasource_HeartRate> create(
      MembersInjector<DetailsDatasource_HeartRate> detailsDatasource_HeartRateMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<HeartRateDayAnalyzer> analyzerProvider) {
    return new DetailsDatasource_HeartRate_Factory(
        detailsDatasource_HeartRateMembersInjector, dbProvider, analyzerProvider);
  }
}
