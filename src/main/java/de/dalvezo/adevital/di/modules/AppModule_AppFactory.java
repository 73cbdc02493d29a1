package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.AdeApp;

/**
 * Dagger factory for AdeApp. It has no dependencies: get() returns the application object held by
 * the module and rejects null with a NullPointerException.
 */
public final class AppModule_AppFactory implements Factory<AdeApp> {
  private final AppModule module;

  public AppModule_AppFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public AdeApp get() {  
    return Preconditions.checkNotNull(
        module.app(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdeApp> create(AppModule module) {  
    return new AppModule_AppFactory(module);
  }
}
