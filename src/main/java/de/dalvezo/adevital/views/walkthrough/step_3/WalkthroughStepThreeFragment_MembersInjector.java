/*
 * Fills the fragment's presenter field from a provider. injectMembers is the entry point for a
 * whole instance, and injectPresenter sets that one field directly. Each call asks the provider
 * again, so whether instances are shared depends on the provider.
 */
package de.dalvezo.adevital.views.walkthrough.step_3;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughStepThreeFragment_MembersInjector implements MembersInjector<WalkthroughStepThreeFragment> {
  private final Provider<WalkthroughStepThreePresenter> presenterProvider;

  public WalkthroughStepThreeFragment_MembersInjector(Provider<WalkthroughStepThreePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalkthroughStepThreeFragment> create(Provider<WalkthroughStepThreePresenter> presenterProvider) {  
      return new WalkthroughStepThreeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalkthroughStepThreeFragment instance) {  
    // A null target is rejected with an explicit message before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on instance.
   */
  public static void injectPresenter(WalkthroughStepThreeFragment instance, Provider<WalkthroughStepThreePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
