/*
 * Builds a MeasurementsAdapter on each get() call by pulling a Context, ValueFormatter and
 * NormalityZoneProvider from their providers, constructing a fresh adapter and then running the
 * members injector over it. The static create method only wraps the constructor, so every factory
 * holds the same four dependencies in the same roles.
 */
package de.dalvezo.adevital.views.main_screen.regular_state;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class MeasurementsAdapter_Factory implements Factory<MeasurementsAdapter> {
  private final MembersInjector<MeasurementsAdapter> measurementsAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ValueFormatter> valueFormatterProvider;

  private final Provider<NormalityZoneProvider> normalityProvider;

  public MeasurementsAdapter_Factory(
      MembersInjector<MeasurementsAdapter> measurementsAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ValueFormatter> valueFormatterProvider,
      Provider<NormalityZoneProvider> normalityProvider) {
    // These null checks run only when Java assertions are enabled; otherwise nulls are stored as
    // given.
    assert measurementsAdapterMembersInjector != null;
    this.measurementsAdapterMembersInjector = measurementsAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert valueFormatterProvider != null;
    this.valueFormatterProvider = valueFormatterProvider;
    assert normalityProvider != null;
    this.normalityProvider = normalityProvider;
  }

  @Override
  public MeasurementsAdapter get() {
    // Each call constructs a new adapter, so two get() calls yield two separate instances, each
    // with its own data source.
    return MembersInjectors.injectMembers(
        measurementsAdapterMembersInjector,
        new MeasurementsAdapter(
            contextProvider.get(), valueFormatterProvider.get(), normalityProvider.get()));
  }

  public static Factory<MeasurementsAdapter> create(
      MembersInjector<MeasurementsAdapter> measurementsAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ValueFormatter> valueFormatterProvider,
      Provider<NormalityZoneProvider> normalityProvider) {
    return new MeasurementsAdapter_Factory(
        measurementsAdapterMembersInjector, contextProvider,
        valueFormatterProvider, normalityProvider);
  }
}
