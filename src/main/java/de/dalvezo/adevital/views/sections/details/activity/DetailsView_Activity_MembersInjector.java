/*
 * Sets the injected adapter field of a DetailsView_Activity, taking a value from the provider on
 * each call. Because it assigns the field directly, the field must stay non-private and in this
 * package.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsView_Activity_MembersInjector
    implements MembersInjector<DetailsView_Activity> {
  private final Provider<DetailsAdapter_Activity> adapterProvider;

  public DetailsView_Activity_MembersInjector(Provider<DetailsAdapter_Activity> adapterProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DetailsView_Activity> create(
      Provider<DetailsAdapter_Activity> adapterProvider) {
    return new DetailsView_Activity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(DetailsView_Activity instance) {
    // The instance method rejects null explicitly, while the static injectAdapter below has no
    // such check and fails on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(
      DetailsView_Activity instance, Provider<DetailsAdapter_Activity> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
