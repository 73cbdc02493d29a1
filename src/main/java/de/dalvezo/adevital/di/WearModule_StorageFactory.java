/*
 * Exposes WearModule.storage() as a Factory. Each get() asks PreferenceManager for the default
 * SharedPreferences through the module, and a null result throws NullPointerException with the
 * given message.
 */
package de.dalvezo.adevital.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WearModule_StorageFactory implements Factory<SharedPreferences> {
  private final WearModule module;

  public WearModule_StorageFactory(WearModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(module.storage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(WearModule module) {
    return new WearModule_StorageFactory(module);
  }
}
