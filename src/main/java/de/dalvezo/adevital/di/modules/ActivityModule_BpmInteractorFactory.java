/*
 * Lets Dagger obtain the interactor bound under the bpmInteractor name: get() fetches a DbImpl and
 * hands it to ActivityModule.bpmInteractor, creating a fresh instance on every call because
 * nothing is cached here.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;

import javax.inject.Provider;

public final class ActivityModule_BpmInteractorFactory implements Factory<MainItemInteractor> {
  private final ActivityModule module;
  private final Provider<DbImpl> dbProvider;

  public ActivityModule_BpmInteractorFactory(ActivityModule module, Provider<DbImpl> dbProvider) {
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public MainItemInteractor get() {
    // A null result raises a NullPointerException with the given message rather than reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.bpmInteractor(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainItemInteractor> create(ActivityModule module, Provider<DbImpl> dbProvider) {
    return new ActivityModule_BpmInteractorFactory(module, dbProvider);
  }
}
