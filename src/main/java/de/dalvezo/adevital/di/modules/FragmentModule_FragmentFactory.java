/*
 * Wraps FragmentModule.fragment as a Dagger factory that returns a BaseFragment each time get is
 * called.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.base.BaseFragment;

public final class FragmentModule_FragmentFactory implements Factory<BaseFragment> {
  private final FragmentModule module;

  public FragmentModule_FragmentFactory(FragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseFragment get() {  
    // The module method runs on every call. A null fragment throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragment> create(FragmentModule module) {  
    return new FragmentModule_FragmentFactory(module);
  }
}
