/*
 * Fills the step-seven fragment's presenter field from a provider when the injector runs on a
 * fragment. injectMembers throws NullPointerException on a null fragment, while the static
 * injectPresenter writes the field without checking.
 */
package de.dalvezo.adevital.views.walkthrough.step_7;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughStepSevenFragment_MembersInjector implements MembersInjector<WalkthroughStepSevenFragment> {
  private final Provider<WalkthroughStepSevenPresenter> presenterProvider;

  public WalkthroughStepSevenFragment_MembersInjector(Provider<WalkthroughStepSevenPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalkthroughStepSevenFragment> create(Provider<WalkthroughStepSevenPresenter> presenterProvider) {  
      return new WalkthroughStepSevenFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalkthroughStepSevenFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider once, and the result replaces any presenter already set on the
    // fragment.
    instance.presenter = presenterProvider.get();
  }
  
  public static void injectPresenter(WalkthroughStepSevenFragment instance, Provider<WalkthroughStepSevenPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
