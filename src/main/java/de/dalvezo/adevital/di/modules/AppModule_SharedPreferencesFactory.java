/*
 * Gives the component a SharedPreferences binding from AppModule.sharedPreferences; the DbImpl
 * factory in this package takes that same type.
 */
package de.dalvezo.adevital.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SharedPreferences by calling AppModule.sharedPreferences with the provided Context.
 */
public final class AppModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  /**
   * The asserts take effect only when assertions are enabled.
   */
  public AppModule_SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {  
    // Resolves the Context at call time, never at construction, then lets the module choose the
    // preferences; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.sharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_SharedPreferencesFactory(module, contextProvider);
  }
}
