/*
 * Dagger factory for the nullable PrimaryItem binding. get() returns SectionModule.primaryItem()
 * directly, with no null check, because that method is @Nullable.
 */
package de.dalvezo.adevital.views.sections.di;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public final class SectionModule_PrimaryItemFactory implements Factory<PrimaryItem> {
  private final SectionModule module;

  public SectionModule_PrimaryItemFactory(SectionModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  @Nullable
  public PrimaryItem get() {  
    // This returns null for the blood pressure and heart rate sections.
    return module.primaryItem();
  }

  public static Factory<PrimaryItem> create(SectionModule module) {  
    return new SectionModule_PrimaryItemFactory(module);
  }
}
