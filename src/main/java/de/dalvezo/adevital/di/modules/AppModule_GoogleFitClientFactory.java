/*
 * Dagger factory for GoogleApiClient. Each get() takes a Context from contextProvider, passes it
 * to AppModule.googleFitClient, and throws a NullPointerException if the module returns null.
 */
package de.dalvezo.adevital.di.modules;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Google Fit client by calling AppModule.googleFitClient with the provided Context.
 */
public final class AppModule_GoogleFitClientFactory implements Factory<GoogleApiClient> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_GoogleFitClientFactory(AppModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleApiClient get() {  
    // The module is called again on every get(), so unless a scope caches the result, each call
    // yields whatever client AppModule.googleFitClient builds for that Context.
    return Preconditions.checkNotNull(
        module.googleFitClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiClient> create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_GoogleFitClientFactory(module, contextProvider);
  }
}
