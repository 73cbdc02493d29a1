/*
 * Dagger factory for WearableActivity: each get() calls WearActivityModule.activity() and, if that
 * returns null, throws a NullPointerException with the given message instead of handing null on.
 */
package de.dalvezo.adevital.di;

import android.support.wearable.activity.WearableActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WearActivityModule_ActivityFactory implements Factory<WearableActivity> {
  private final WearActivityModule module;

  public WearActivityModule_ActivityFactory(WearActivityModule module) {
    // The assert runs only when Java assertions are enabled; without them a null module is stored
    // and fails later at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public WearableActivity get() {
    return Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WearableActivity> create(WearActivityModule module) {
    return new WearActivityModule_ActivityFactory(module);
  }
}
