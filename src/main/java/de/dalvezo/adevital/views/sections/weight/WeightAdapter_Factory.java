/*
 * Builds WeightAdapter instances for Dagger. It keeps one Provider per constructor argument, and
 * each get call draws a value from every provider and constructs a new adapter. It then hands that
 * adapter to the members injector for any field or method injection. create is a static shorthand
 * for the constructor.
 */
package de.dalvezo.adevital.views.sections.weight;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.TabSelectedListener;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

import javax.inject.Provider;

public final class WeightAdapter_Factory implements Factory<WeightAdapter> {
  /**
   * Applied only after construction, so injected members are not yet set while the WeightAdapter
   * constructor runs.
   */
  private final MembersInjector<WeightAdapter> weightAdapterMembersInjector;
  private final Provider<ValueFormatter> valueFormatterProvider;
  private final Provider<NormalityZoneProvider> normalityZoneProvider;
  private final Provider<PrimaryItem> currentItemProvider;
  private final Provider<Context> contextProvider;
  /**
   * Supplies a boxed Integer that get unboxes into the adapter's int accent color parameter.
   */
  private final Provider<Integer> accentColorProvider;
  private final Provider<TabSelectedListener> tabSelectedListenerProvider;

  public WeightAdapter_Factory(MembersInjector<WeightAdapter> weightAdapterMembersInjector,
      Provider<ValueFormatter> valueFormatterProvider,
      Provider<NormalityZoneProvider> normalityZoneProvider,
      Provider<PrimaryItem> currentItemProvider, Provider<Context> contextProvider,
      Provider<Integer> accentColorProvider,
      Provider<TabSelectedListener> tabSelectedListenerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only once get dereferences it.
    assert weightAdapterMembersInjector != null;
    this.weightAdapterMembersInjector = weightAdapterMembersInjector;
    assert valueFormatterProvider != null;
    this.valueFormatterProvider = valueFormatterProvider;
    assert normalityZoneProvider != null;
    this.normalityZoneProvider = normalityZoneProvider;
    assert currentItemProvider != null;
    this.currentItemProvider = currentItemProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
    assert tabSelectedListenerProvider != null;
    this.tabSelectedListenerProvider = tabSelectedListenerProvider;
  }

  @Override
  public WeightAdapter get() {
    // No instance is kept: every call yields a new adapter and asks each provider again, so any
    // sharing is left to the providers themselves.
    return MembersInjectors.injectMembers(weightAdapterMembersInjector, new WeightAdapter(
        valueFormatterProvider.get(),
        normalityZoneProvider.get(),
        currentItemProvider.get(),
        contextProvider.get(),
        accentColorProvider.get(),
        tabSelectedListenerProvider.get()));
  }

  public static Factory<WeightAdapter> create(
      MembersInjector<WeightAdapter> weightAdapterMembersInjector,
      Provider<ValueFormatter> valueFormatterProvider,
      Provider<NormalityZoneProvider> normalityZoneProvider,
      Provider<PrimaryItem> currentItemProvider, Provider<Context> contextProvider,
      Provider<Integer> accentColorProvider,
      Provider<TabSelectedListener> tabSelectedListenerProvider) {
    return new WeightAdapter_Factory(weightAdapterMembersInjector, valueFormatterProvider,
        normalityZoneProvider, currentItemProvider, contextProvider, accentColorProvider,
        tabSelectedListenerProvider);
  }
}
