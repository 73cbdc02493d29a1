/*
 * Dagger factory that supplies the support FragmentManager by calling
 * ActivityModule.provideFragmentManager() on every get(). If the module returns null,
 * Preconditions.checkNotNull throws a NullPointerException instead of passing null to the injected
 * class.
 */
package de.dalvezo.adevital.di.modules;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the support FragmentManager of the activity held by ActivityModule.
 */
public final class ActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  public ActivityModule_ProvideFragmentManagerFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        module.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(ActivityModule module) {
    return new ActivityModule_ProvideFragmentManagerFactory(module);
  }
}
