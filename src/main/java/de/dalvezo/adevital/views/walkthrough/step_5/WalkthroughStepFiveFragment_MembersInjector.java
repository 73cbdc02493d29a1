/*
 * Dagger-style member injector that fills the fragment's presenter field from a provider. The
 * fragment calls it during onViewCreated through its component, before handing itself to the
 * presenter.
 */
package de.dalvezo.adevital.views.walkthrough.step_5;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughStepFiveFragment_MembersInjector implements MembersInjector<WalkthroughStepFiveFragment> {
  private final Provider<WalkthroughStepFivePresenter> presenterProvider;

  public WalkthroughStepFiveFragment_MembersInjector(Provider<WalkthroughStepFivePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalkthroughStepFiveFragment> create(Provider<WalkthroughStepFivePresenter> presenterProvider) {  
      return new WalkthroughStepFiveFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalkthroughStepFiveFragment instance) {  
    // A null target fails fast with a clear message instead of a bare field access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant without the null check, taking the provider per call instead of the stored one.
   */
  public static void injectPresenter(WalkthroughStepFiveFragment instance, Provider<WalkthroughStepFivePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
