/*
 * Builds DetailsAdapter_Weight instances for the dependency graph. Each get() pulls a
 * ValueFormatter and a NormalityZoneProvider from their providers, passes them to the adapter's
 * constructor, and then runs the members injector over the new object. The static create method
 * wires the three sources in, and the constructor only stores them.
 */
package de.dalvezo.adevital.views.sections.details.weight;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class DetailsAdapter_Weight_Factory implements Factory<DetailsAdapter_Weight> {
  private final MembersInjector<DetailsAdapter_Weight> detailsAdapter_WeightMembersInjector;
  private final Provider<ValueFormatter> valueFormatterProvider;
  private final Provider<NormalityZoneProvider> normalityZoneProvider;

  public DetailsAdapter_Weight_Factory(
      MembersInjector<DetailsAdapter_Weight> detailsAdapter_WeightMembersInjector, Provider<ValueFormatter> valueFormatterProvider, Provider<NormalityZoneProvider> normalityZoneProvider) {  
    // These null checks are Java assertions, so they run only when assertions are enabled.
    assert detailsAdapter_WeightMembersInjector != null;
    this.detailsAdapter_WeightMembersInjector = detailsAdapter_WeightMembersInjector;
    assert valueFormatterProvider != null;
    this.valueFormatterProvider = valueFormatterProvider;
    assert normalityZoneProvider != null;
    this.normalityZoneProvider = normalityZoneProvider;
  }

  /**
   * The providers are asked again on every call, so whether two adapters share a formatter or zone
   * provider depends on how those providers are scoped.
   */
  @Override
  public DetailsAdapter_Weight get() {    return MembersInjectors.injectMembers(detailsAdapter_WeightMembersInjector, new DetailsAdapter_Weight(valueFormatterProvider.get(), normalityZoneProvider.get()));  }

  public static Factory<DetailsAdapter_Weight> create(
      MembersInjector<DetailsAdapter_Weight> detailsAdapter_WeightMembersInjector, Provider<ValueFormatter> valueFormatterProvider, Provider<NormalityZoneProvider> normalityZoneProvider) {  
    return new DetailsAdapter_Weight_Factory(detailsAdapter_WeightMembersInjector, valueFormatterProvider, normalityZoneProvider);
  }
}
