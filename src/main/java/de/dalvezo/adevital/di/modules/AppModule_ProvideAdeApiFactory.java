/*
 * Turns AppModule.provideAdeApi into a Dagger Factory for IAdeAPI, built from whatever DbImpl its
 * provider yields at call time.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

/**
 * Supplies the backend API by calling AppModule.provideAdeApi with the provided DbImpl.
 */
public final class AppModule_ProvideAdeApiFactory implements Factory<IAdeAPI> {
  private final AppModule module;
  private final Provider<DbImpl> dbImplProvider;

  /**
   * Asserts are active only when assertions are enabled.
   */
  public AppModule_ProvideAdeApiFactory(AppModule module, Provider<DbImpl> dbImplProvider) {  
    assert module != null;
    this.module = module;
    assert dbImplProvider != null;
    this.dbImplProvider = dbImplProvider;
  }

  @Override
  public IAdeAPI get() {  
    // The DbImpl is resolved on every call and never stored; a null API from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAdeApi(dbImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdeAPI> create(AppModule module, Provider<DbImpl> dbImplProvider) {  
    return new AppModule_ProvideAdeApiFactory(module, dbImplProvider);
  }
}
