/*
 * Produces the trackerInteractor binding, the only main-screen interactor that needs fitness
 * preferences besides the database. get() pulls both from their providers and passes them to
 * ActivityModule.trackerInteractor, returning a new interactor each time because this factory
 * keeps no instance.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;

import javax.inject.Provider;

public final class ActivityModule_TrackerInteractorFactory implements Factory<MainItemInteractor> {
  private final ActivityModule module;
  private final Provider<DbImpl> dbProvider;
  private final Provider<FitnessPreferences> fitnessPreferencesProvider;

  public ActivityModule_TrackerInteractorFactory(ActivityModule module, Provider<DbImpl> dbProvider, Provider<FitnessPreferences> fitnessPreferencesProvider) {
    // These assertions catch null providers only when assertions are enabled; with them off, a
    // missing provider fails at the first get().
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert fitnessPreferencesProvider != null;
    this.fitnessPreferencesProvider = fitnessPreferencesProvider;
  }

  @Override
  public MainItemInteractor get() {
    return Preconditions.checkNotNull(
        module.trackerInteractor(dbProvider.get(), fitnessPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainItemInteractor> create(ActivityModule module, Provider<DbImpl> dbProvider, Provider<FitnessPreferences> fitnessPreferencesProvider) {
    return new ActivityModule_TrackerInteractorFactory(module, dbProvider, fitnessPreferencesProvider);
  }
}
