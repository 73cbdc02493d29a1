/*
 * Dagger factory that exposes the Section given to SectionModule, returning it from get() after a
 * null check.
 */
package de.dalvezo.adevital.views.sections.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.views.sections.models.Section;

public final class SectionModule_SectionFactory implements Factory<Section> {
  private final SectionModule module;

  public SectionModule_SectionFactory(SectionModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Section get() {  
    // A module built with a null section fails here with NullPointerException, the same outcome as
    // the switches in the module.
    return Preconditions.checkNotNull(
        module.section(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Section> create(SectionModule module) {  
    return new SectionModule_SectionFactory(module);
  }
}
