/*
 * Sets the step-six fragment's presenter field from a provider, so each injected fragment receives
 * whatever presenter the provider returns. injectMembers rejects a null fragment, while the static
 * injectPresenter writes the field without that check.
 */
package de.dalvezo.adevital.views.walkthrough.step_6;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughStepSixFragment_MembersInjector implements MembersInjector<WalkthroughStepSixFragment> {
  private final Provider<WalkthroughStepSixPresenter> presenterProvider;

  public WalkthroughStepSixFragment_MembersInjector(Provider<WalkthroughStepSixPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalkthroughStepSixFragment> create(Provider<WalkthroughStepSixPresenter> presenterProvider) {  
      return new WalkthroughStepSixFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalkthroughStepSixFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider call per injection. Whether it yields a shared or a fresh presenter depends on
    // how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
  
  public static void injectPresenter(WalkthroughStepSixFragment instance, Provider<WalkthroughStepSixPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
