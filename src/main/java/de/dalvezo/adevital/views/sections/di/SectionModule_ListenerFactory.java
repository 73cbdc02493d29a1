/*
 * Dagger factory that returns SectionModule.listener(), the module's activity, after a null check.
 * It needs no providers because the listener depends only on module state.
 */
package de.dalvezo.adevital.views.sections.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.views.sections.TabSelectedListener;

public final class SectionModule_ListenerFactory implements Factory<TabSelectedListener> {
  private final SectionModule module;

  public SectionModule_ListenerFactory(SectionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TabSelectedListener get() {  
    // A null activity given to the SectionModule constructor fails here with NullPointerException,
    // not when the module is created.
    return Preconditions.checkNotNull(
        module.listener(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabSelectedListener> create(SectionModule module) {  
    return new SectionModule_ListenerFactory(module);
  }
}
