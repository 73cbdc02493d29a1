/*
 * Dagger factory that calls SectionModule.adapter with freshly requested dependencies each time
 * get() runs. All five providers are asked for a value on every call. A null adapter becomes
 * NullPointerException, while a null PrimaryItem from itemProvider is passed on unchecked, because
 * adapter's item parameter is @Nullable.
 */
package de.dalvezo.adevital.views.sections.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.SectionUtils;
import de.dalvezo.adevital.views.sections.TabSelectedListener;
import de.dalvezo.adevital.views.sections.base_classes.SectionAdapter;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

import javax.inject.Provider;

public final class SectionModule_AdapterFactory implements Factory<SectionAdapter> {
  private final SectionModule module;
  private final Provider<ValueFormatter> formatterProvider;
  private final Provider<NormalityZoneProvider> zoneProvider;
  private final Provider<PrimaryItem> itemProvider;
  private final Provider<SectionUtils> utilsProvider;
  private final Provider<TabSelectedListener> tabSelectedListenerProvider;

  public SectionModule_AdapterFactory(SectionModule module, Provider<ValueFormatter> formatterProvider, Provider<NormalityZoneProvider> zoneProvider, Provider<PrimaryItem> itemProvider, Provider<SectionUtils> utilsProvider, Provider<TabSelectedListener> tabSelectedListenerProvider) {  
    // assert only checks when assertions are enabled. Otherwise a null argument is stored and
    // surfaces as NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert zoneProvider != null;
    this.zoneProvider = zoneProvider;
    assert itemProvider != null;
    this.itemProvider = itemProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert tabSelectedListenerProvider != null;
    this.tabSelectedListenerProvider = tabSelectedListenerProvider;
  }

  @Override
  public SectionAdapter get() {  
    // The providers are called in argument order before adapter runs. An unsupported section then
    // throws UnsupportedOperationException from the module, before the null check is reached.
    return Preconditions.checkNotNull(
        module.adapter(formatterProvider.get(), zoneProvider.get(), itemProvider.get(), utilsProvider.get(), tabSelectedListenerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static Factory<SectionAdapter> create(SectionModule module, Provider<ValueFormatter> formatterProvider, Provider<NormalityZoneProvider> zoneProvider, Provider<PrimaryItem> itemProvider, Provider<SectionUtils> utilsProvider, Provider<TabSelectedListener> tabSelectedListenerProvider) {  
    return new SectionModule_AdapterFactory(module, formatterProvider, zoneProvider, itemProvider, utilsProvider, tabSelectedListenerProvider);
  }
}
