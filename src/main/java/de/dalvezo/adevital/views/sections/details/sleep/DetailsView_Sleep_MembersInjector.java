/*
 * Fills the three @Inject fields of DetailsView_Sleep from Dagger providers. The constructor
 * stores one provider per field. injectMembers takes a value from each provider in turn and writes
 * it into the instance. The static helpers each set a single field from a provider passed in.
 */
package de.dalvezo.adevital.views.sections.details.sleep;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class DetailsView_Sleep_MembersInjector implements MembersInjector<DetailsView_Sleep> {
  private final Provider<DetailsAdapter_Sleep> adapterProvider;
  private final Provider<ValueFormatter> valueFormatterProvider;
  private final Provider<NormalityZoneProvider> normalityProvider;

  public DetailsView_Sleep_MembersInjector(
      Provider<DetailsAdapter_Sleep> adapterProvider,
      Provider<ValueFormatter> valueFormatterProvider,
      Provider<NormalityZoneProvider> normalityProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise a null provider goes
    // unnoticed until injectMembers calls get on it and throws a NullPointerException.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert valueFormatterProvider != null;
    this.valueFormatterProvider = valueFormatterProvider;
    assert normalityProvider != null;
    this.normalityProvider = normalityProvider;
  }

  public static MembersInjector<DetailsView_Sleep> create(
      Provider<DetailsAdapter_Sleep> adapterProvider,
      Provider<ValueFormatter> valueFormatterProvider,
      Provider<NormalityZoneProvider> normalityProvider) {  
      return new DetailsView_Sleep_MembersInjector(adapterProvider, valueFormatterProvider, normalityProvider);
  }

  @Override
  public void injectMembers(DetailsView_Sleep instance) {  
    // A null instance fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.valueFormatter = valueFormatterProvider.get();
    instance.normalityProvider = normalityProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check the instance for null.
   */
  public static void injectAdapter(DetailsView_Sleep instance, Provider<DetailsAdapter_Sleep> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectValueFormatter(DetailsView_Sleep instance, Provider<ValueFormatter> valueFormatterProvider) {
    instance.valueFormatter = valueFormatterProvider.get();
  }

  public static void injectNormalityProvider(DetailsView_Sleep instance, Provider<NormalityZoneProvider> normalityProvider) {
    instance.normalityProvider = normalityProvider.get();
  }
}
