/*
 * Fills the intro fragment's presenter field from a provider during component injection.
 * injectMembers rejects a null fragment with a NullPointerException. The static injectPresenter
 * sets the same field directly, without that check.
 */
package de.dalvezo.adevital.views.main_screen.avi_states_slideshow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AviStatesIntroductionFragment_MembersInjector
    implements MembersInjector<AviStatesIntroductionFragment> {
  private final Provider<AviStatesNavigator> presenterProvider;

  public AviStatesIntroductionFragment_MembersInjector(
      Provider<AviStatesNavigator> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AviStatesIntroductionFragment> create(
      Provider<AviStatesNavigator> presenterProvider) {
    return new AviStatesIntroductionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AviStatesIntroductionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is requested from the provider on each injection, so whether fragments share a
    // navigator depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AviStatesIntroductionFragment instance,
      Provider<AviStatesNavigator> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
