/*
 * Adapts WearActivityModule.fm() to a Factory, calling the module on every get() and throwing
 * NullPointerException with the given message if fm() returns null. Caching comes only from the
 * ScopedProvider that wraps it.
 */
package de.dalvezo.adevital.di;

import android.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WearActivityModule_FmFactory implements Factory<FragmentManager> {
  private final WearActivityModule module;

  public WearActivityModule_FmFactory(WearActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(module.fm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(WearActivityModule module) {
    return new WearActivityModule_FmFactory(module);
  }
}
