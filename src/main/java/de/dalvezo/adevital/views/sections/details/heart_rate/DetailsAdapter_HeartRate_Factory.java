/*
 * Builds DetailsAdapter_HeartRate instances for Dagger. Each get() call pulls a formatter,
 * normality-zone provider and navigator from the stored providers, constructs the adapter with
 * them, and then runs the members injector over the new object before returning it. The static
 * create method only forwards its four arguments to the constructor.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.SectionsNavigator;

import javax.inject.Provider;

public final class DetailsAdapter_HeartRate_Factory implements Factory<DetailsAdapter_HeartRate> {
  /**
   * Applied after construction, so any field injection on the adapter comes on top of what the
   * constructor already set.
   */
  private final MembersInjector<DetailsAdapter_HeartRate> detailsAdapter_HeartRateMembersInjector;
  private final Provider<ValueFormatter> valueFormatterProvider;
  private final Provider<NormalityZoneProvider> normalityZoneProvider;
  private final Provider<SectionsNavigator> sectionsNavigatorProvider;

  public DetailsAdapter_HeartRate_Factory(
      MembersInjector<DetailsAdapter_HeartRate> detailsAdapter_HeartRateMembersInjector,
      Provider<ValueFormatter> valueFormatterProvider,
      Provider<NormalityZoneProvider> normalityZoneProvider,
      Provider<SectionsNavigator> sectionsNavigatorProvider) {
    // These asserts reject a null argument only when the JVM runs with assertions enabled;
    // otherwise a null is stored and surfaces as a failure at the first get().
    assert detailsAdapter_HeartRateMembersInjector != null;
    this.detailsAdapter_HeartRateMembersInjector = detailsAdapter_HeartRateMembersInjector;
    assert valueFormatterProvider != null;
    this.valueFormatterProvider = valueFormatterProvider;
    assert normalityZoneProvider != null;
    this.normalityZoneProvider = normalityZoneProvider;
    assert sectionsNavigatorProvider != null;
    this.sectionsNavigatorProvider = sectionsNavigatorProvider;
  }

  @Override
  public DetailsAdapter_HeartRate get() {
    // Constructor injection happens first and member injection second; injectMembers hands back
    // the same instance it received.
    return MembersInjectors.injectMembers(
        detailsAdapter_HeartRateMembersInjector,
        new DetailsAdapter_HeartRate(
            valueFormatterProvider.get(),
            normalityZoneProvider.get(),
            sectionsNavigatorProvider.get()));
  }

  public static Factory<DetailsAdapter_HeartRate> create(
      MembersInjector<DetailsAdapter_HeartRate> detailsAdapter_HeartRateMembersInjector,
      Provider<ValueFormatter> valueFormatterProvider,
      Provider<NormalityZoneProvider> normalityZoneProvider,
      Provider<SectionsNavigator> sectionsNavigatorProvider) {
    return new DetailsAdapter_HeartRate_Factory(
        detailsAdapter_HeartRateMembersInjector,
        valueFormatterProvider,
        normalityZoneProvider,
        sectionsNavigatorProvider);
  }
}
