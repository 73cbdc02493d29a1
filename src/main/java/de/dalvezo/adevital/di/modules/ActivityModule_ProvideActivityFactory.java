/*
 * Dagger factory that supplies BaseActivity by calling ActivityModule.provideActivity() on every
 * get(). A null result is rejected by Preconditions.checkNotNull, which throws a
 * NullPointerException with the message shown.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.base.BaseActivity;

/**
 * Supplies the BaseActivity held by ActivityModule.
 */
public final class ActivityModule_ProvideActivityFactory implements Factory<BaseActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivity> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
