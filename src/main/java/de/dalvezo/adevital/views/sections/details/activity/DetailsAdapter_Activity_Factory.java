/*
 * Dagger factory for the activity details adapter. Each get call constructs a new adapter with a
 * formatter and normality provider from their providers. It then runs the members injector on that
 * instance before returning it.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class DetailsAdapter_Activity_Factory implements Factory<DetailsAdapter_Activity> {
  private final MembersInjector<DetailsAdapter_Activity> detailsAdapter_ActivityMembersInjector;

  private final Provider<ValueFormatter> valueFormatterProvider;

  private final Provider<NormalityZoneProvider> normalityZoneProvider;

  public DetailsAdapter_Activity_Factory(MembersInjector<DetailsAdapter_Activity> detailsAdapter_ActivityMembersInjector, Provider<ValueFormatter> valueFormatterProvider, Provider<NormalityZoneProvider> normalityZoneProvider) {
    // These checks run only when assertions are enabled.
    assert detailsAdapter_ActivityMembersInjector != null;
    this.detailsAdapter_ActivityMembersInjector = detailsAdapter_ActivityMembersInjector;
    assert valueFormatterProvider != null;
    this.valueFormatterProvider = valueFormatterProvider;
    assert normalityZoneProvider != null;
    this.normalityZoneProvider = normalityZoneProvider;
  }

  @Override public DetailsAdapter_Activity get() {
    // Construction comes first and member injection second, so injected members are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(detailsAdapter_ActivityMembersInjector, new DetailsAdapter_Activity(valueFormatterProvider.get(), normalityZoneProvider.get()));
  }

  /**
   * Static entry point that wraps the three arguments in a new factory.
   */
  public static Factory<DetailsAdapter_Activity> create(MembersInjector<DetailsAdapter_Activity> detailsAdapter_ActivityMembersInjector, Provider<ValueFormatter> valueFormatterProvider, Provider<NormalityZoneProvider> normalityZoneProvider) {
    return new DetailsAdapter_Activity_Factory(detailsAdapter_ActivityMembersInjector, valueFormatterProvider, normalityZoneProvider);
  }
}
