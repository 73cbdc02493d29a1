/*
 * Builds a SoundManager through AppModule.soundManager, supplying UserPreferences and an Android
 * Context that are each fetched from a provider whenever get runs.
 */
package de.dalvezo.adevital.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class AppModule_SoundManagerFactory implements Factory<SoundManager> {
  private final AppModule module;
  private final Provider<UserPreferences> prefsProvider;
  private final Provider<Context> contextProvider;

  public AppModule_SoundManagerFactory(AppModule module, Provider<UserPreferences> prefsProvider, Provider<Context> contextProvider) {  
    // Null arguments are caught here only when assertions are enabled. Otherwise they fail on the
    // first get.
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundManager get() {  
    // Preferences are requested before the context because arguments evaluate left to right. A
    // null manager throws NullPointerException.
    return Preconditions.checkNotNull(
        module.soundManager(prefsProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SoundManager> create(AppModule module, Provider<UserPreferences> prefsProvider, Provider<Context> contextProvider) {  
    return new AppModule_SoundManagerFactory(module, prefsProvider, contextProvider);
  }
}
