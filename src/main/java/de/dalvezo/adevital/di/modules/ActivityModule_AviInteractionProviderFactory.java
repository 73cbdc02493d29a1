/*
 * Lets Dagger build an AviInteractionProvider by pulling a Context, a DbImpl and interaction
 * preferences from their providers and passing them to ActivityModule.aviInteractionProvider. The
 * constructor only stores the providers and nothing is fetched until get(). Each get() calls the
 * module again, and this factory itself keeps no instance.
 */
package de.dalvezo.adevital.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.db.AviInteractionPreferences;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.main_screen.AviInteractionProvider;

import javax.inject.Provider;

public final class ActivityModule_AviInteractionProviderFactory implements Factory<AviInteractionProvider> {
  private final ActivityModule module;
  private final Provider<Context> contextProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<AviInteractionPreferences> prefsProvider;

  public ActivityModule_AviInteractionProviderFactory(ActivityModule module, Provider<Context> contextProvider, Provider<DbImpl> dbProvider, Provider<AviInteractionPreferences> prefsProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AviInteractionProvider get() {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.aviInteractionProvider(contextProvider.get(), dbProvider.get(), prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AviInteractionProvider> create(ActivityModule module, Provider<Context> contextProvider, Provider<DbImpl> dbProvider, Provider<AviInteractionPreferences> prefsProvider) {
    return new ActivityModule_AviInteractionProviderFactory(module, contextProvider, dbProvider, prefsProvider);
  }
}
