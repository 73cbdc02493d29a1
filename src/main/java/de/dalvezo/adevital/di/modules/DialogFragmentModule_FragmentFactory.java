/*
 * Wraps DialogFragmentModule.fragment as a Dagger factory, so get returns the dialog fragment that
 * the module was constructed with.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.base.BaseDialogFragment;

public final class DialogFragmentModule_FragmentFactory implements Factory<BaseDialogFragment> {
  private final DialogFragmentModule module;

  public DialogFragmentModule_FragmentFactory(DialogFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseDialogFragment get() {  
    // If the module was built with a null fragment, this throws NullPointerException on get.
    return Preconditions.checkNotNull(
        module.fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseDialogFragment> create(DialogFragmentModule module) {  
    return new DialogFragmentModule_FragmentFactory(module);
  }
}
