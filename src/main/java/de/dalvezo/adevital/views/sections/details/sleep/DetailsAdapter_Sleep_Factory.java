/*
 * Dagger factory that builds a DetailsAdapter_Sleep with a value formatter and a normality-zone
 * provider taken from their providers, then runs member injection on it. Each get call asks both
 * providers again and returns a new adapter, so nothing is cached here. create is the static entry
 * point and takes the same three arguments as the constructor.
 */
package de.dalvezo.adevital.views.sections.details.sleep;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class DetailsAdapter_Sleep_Factory implements Factory<DetailsAdapter_Sleep> {
  private final MembersInjector<DetailsAdapter_Sleep> detailsAdapter_SleepMembersInjector;
  private final Provider<ValueFormatter> valueFormatterProvider;
  private final Provider<NormalityZoneProvider> normalityZoneProvider;

  public DetailsAdapter_Sleep_Factory(
      MembersInjector<DetailsAdapter_Sleep> detailsAdapter_SleepMembersInjector,
      Provider<ValueFormatter> valueFormatterProvider,
      Provider<NormalityZoneProvider> normalityZoneProvider) {
    // Java assert statements run only when assertions are enabled. Otherwise a null argument is
    // stored here and fails only when get uses it.
    assert detailsAdapter_SleepMembersInjector != null;
    this.detailsAdapter_SleepMembersInjector = detailsAdapter_SleepMembersInjector;
    assert valueFormatterProvider != null;
    this.valueFormatterProvider = valueFormatterProvider;
    assert normalityZoneProvider != null;
    this.normalityZoneProvider = normalityZoneProvider;
  }

  @Override
  public DetailsAdapter_Sleep get() {
    // The constructor receives its arguments first; injectMembers then fills any injected fields
    // or methods on the new instance and returns it.
    return MembersInjectors.injectMembers(
        detailsAdapter_SleepMembersInjector,
        new DetailsAdapter_Sleep(valueFormatterProvider.get(), normalityZoneProvider.get()));
  }

  public static Factory<DetailsAdapter_Sleep> create(
      MembersInjector<DetailsAdapter_Sleep> detailsAdapter_SleepMembersInjector,
      Provider<ValueFormatter> valueFormatterProvider,
      Provider<NormalityZoneProvider> normalityZoneProvider) {
    return new DetailsAdapter_Sleep_Factory(
        detailsAdapter_SleepMembersInjector, valueFormatterProvider, normalityZoneProvider);
  }
}
