/*
 * Dagger factory for the String binding of the section name. Each get() fetches SectionUtils from
 * its provider, asks SectionModule.sectionName for the module's section, and rejects a null
 * result.
 */
package de.dalvezo.adevital.views.sections.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.views.sections.SectionUtils;

import javax.inject.Provider;

public final class SectionModule_SectionNameFactory implements Factory<String> {
  private final SectionModule module;
  private final Provider<SectionUtils> utilsProvider;

  public SectionModule_SectionNameFactory(SectionModule module, Provider<SectionUtils> utilsProvider) {  
    assert module != null;
    this.module = module;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public String get() {  
    // The binding is a plain unqualified String, so any unqualified String requested from this
    // graph gets this section name.
    return Preconditions.checkNotNull(
        module.sectionName(utilsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(SectionModule module, Provider<SectionUtils> utilsProvider) {  
    return new SectionModule_SectionNameFactory(module, utilsProvider);
  }
}
