/*
 * Bridges AppModule.nm to Dagger's Factory so the component can inject the NotificationManager;
 * the Context comes from its own provider on each get call.
 */
package de.dalvezo.adevital.di.modules;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NotificationManager from AppModule.nm, which looks it up through the provided Context.
 */
public final class AppModule_NmFactory implements Factory<NotificationManager> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_NmFactory(AppModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {  
    // A null result from module.nm throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.nm(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_NmFactory(module, contextProvider);
  }
}
