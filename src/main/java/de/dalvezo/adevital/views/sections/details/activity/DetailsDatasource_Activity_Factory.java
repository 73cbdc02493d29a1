/*
 * Builds DetailsDatasource_Activity instances for Dagger. Each call to get takes a DbImpl and an
 * ActivityDayAnalyzer from their providers and passes them to the constructor. It then runs the
 * members injector over the new object, so its injected fields are set before it is returned.
 * Whether those dependencies are shared between instances depends on how the providers are scoped.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class DetailsDatasource_Activity_Factory implements Factory<DetailsDatasource_Activity> {
  private final MembersInjector<DetailsDatasource_Activity> detailsDatasource_ActivityMembersInjector;

  private final Provider<DbImpl> dbProvider;

  private final Provider<ActivityDayAnalyzer> analyzerProvider;

  public DetailsDatasource_Activity_Factory(
      MembersInjector<DetailsDatasource_Activity> detailsDatasource_ActivityMembersInjector,
      Provider<DbImpl> dbProvider, 
      Provider<ActivityDayAnalyzer> analyzerProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider is stored and only fails later, inside get.
    assert detailsDatasource_ActivityMembersInjector != null;
    this.detailsDatasource_ActivityMembersInjector = detailsDatasource_ActivityMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert analyzerProvider != null;
    this.analyzerProvider = analyzerProvider;
  }

  @Override
  public DetailsDatasource_Activity get() {
    // Constructor arguments are supplied first and fields are injected afterwards, so injected
    // fields are still unset while the constructor body runs.
    return MembersInjectors.injectMembers(
        detailsDatasource_ActivityMembersInjector,
        new DetailsDatasource_Activity(dbProvider.get(), analyzerProvider.get()));
  }

  public static Factory<DetailsDatasource_Activity> create(
      MembersInjector<DetailsDatasource_Activity> detailsDatasource_ActivityMembersInjector,
      Provider<DbImpl> dbProvider, 
      Provider<ActivityDayAnalyzer> analyzerProvider) {
    return new DetailsDatasource_Activity_Factory(
        detailsDatasource_ActivityMembersInjector, dbProvider, analyzerProvider);
  }
}
