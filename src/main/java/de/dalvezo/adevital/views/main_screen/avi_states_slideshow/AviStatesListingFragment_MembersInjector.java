/*
 * Sets the listing fragment's presenter field from a provider during component injection.
 * injectMembers throws a NullPointerException for a null fragment. The static injectPresenter does
 * the same assignment without the check.
 */
package de.dalvezo.adevital.views.main_screen.avi_states_slideshow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AviStatesListingFragment_MembersInjector
    implements MembersInjector<AviStatesListingFragment> {
  private final Provider<AviStatesNavigator> presenterProvider;

  public AviStatesListingFragment_MembersInjector(Provider<AviStatesNavigator> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AviStatesListingFragment> create(
      Provider<AviStatesNavigator> presenterProvider) {
    return new AviStatesListingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AviStatesListingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so whether the navigator is shared depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AviStatesListingFragment instance, Provider<AviStatesNavigator> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
