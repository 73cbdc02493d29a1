/*
 * Exposes WearModule.resources() as a Factory, calling the module on every get() and rejecting a
 * null result with a NullPointerException. get() itself does not cache anything.
 */
package de.dalvezo.adevital.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WearModule_ResourcesFactory implements Factory<Resources> {
  private final WearModule module;

  public WearModule_ResourcesFactory(WearModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Resources get() {
    return Preconditions.checkNotNull(
        module.resources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(WearModule module) {
    return new WearModule_ResourcesFactory(module);
  }
}
