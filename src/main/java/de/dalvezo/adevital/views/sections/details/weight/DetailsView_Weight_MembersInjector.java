/*
 * Supplies a DetailsView_Weight with its adapter. injectMembers rejects a null view and then
 * assigns an adapter from the provider, and the static injectAdapter makes the same assignment
 * without the null check.
 */
package de.dalvezo.adevital.views.sections.details.weight;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsView_Weight_MembersInjector implements MembersInjector<DetailsView_Weight> {
  private final Provider<DetailsAdapter_Weight> adapterProvider;

  public DetailsView_Weight_MembersInjector(Provider<DetailsAdapter_Weight> adapterProvider) {  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DetailsView_Weight> create(Provider<DetailsAdapter_Weight> adapterProvider) {  
    return new DetailsView_Weight_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(DetailsView_Weight instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() runs for each injection, so each view gets whatever instance the provider
    // returns.
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(DetailsView_Weight instance, Provider<DetailsAdapter_Weight> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
