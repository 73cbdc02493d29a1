/*
 * Supplies the MeasurementsAdapter to an already constructed presenter by calling its
 * injectAdapter with a value from the provider.
 */
package de.dalvezo.adevital.views.main_screen.regular_state;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegularStatePresenter_MembersInjector
    implements MembersInjector<RegularStatePresenter> {
  private final Provider<MeasurementsAdapter> adapterProvider;

  public RegularStatePresenter_MembersInjector(Provider<MeasurementsAdapter> adapterProvider) {  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RegularStatePresenter> create(
      Provider<MeasurementsAdapter> adapterProvider) {  
      return new RegularStatePresenter_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(RegularStatePresenter instance) {
    // A null instance is rejected before the provider is asked for an adapter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.injectAdapter(adapterProvider.get());
  }

  /**
   * Static variant with the same effect, but without the null check.
   */
  public static void injectInjectAdapter(
      RegularStatePresenter instance, Provider<MeasurementsAdapter> adapterProvider) {
    instance.injectAdapter(adapterProvider.get());
  }
}
