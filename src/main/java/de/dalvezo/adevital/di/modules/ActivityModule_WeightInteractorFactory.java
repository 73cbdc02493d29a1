/*
 * Produces the weightInteractor binding: get() takes a DbImpl from its provider and passes it to
 * ActivityModule.weightInteractor, so each call yields a separate interactor with no caching here.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;

import javax.inject.Provider;

public final class ActivityModule_WeightInteractorFactory implements Factory<MainItemInteractor> {
  private final ActivityModule module;
  private final Provider<DbImpl> dbProvider;

  public ActivityModule_WeightInteractorFactory(ActivityModule module, Provider<DbImpl> dbProvider) {
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public MainItemInteractor get() {
    // A null from the module method is not passed on but raised as a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.weightInteractor(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainItemInteractor> create(ActivityModule module, Provider<DbImpl> dbProvider) {
    return new ActivityModule_WeightInteractorFactory(module, dbProvider);
  }
}
