/*
 * Fills the step's presenter field from a provider stored at construction. injectMembers rejects a
 * null fragment; the static injectPresenter sets the same field without that check.
 */
package de.dalvezo.adevital.views.walkthrough.step_1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughStepOneFragment_MembersInjector implements MembersInjector<WalkthroughStepOneFragment> {
  private final Provider<WalkthroughStepOnePresenter> presenterProvider;

  public WalkthroughStepOneFragment_MembersInjector(
      Provider<WalkthroughStepOnePresenter> presenterProvider) {
    // This check runs only with assertions enabled. A null provider otherwise fails on the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalkthroughStepOneFragment> create(
      Provider<WalkthroughStepOnePresenter> presenterProvider) {
    return new WalkthroughStepOneFragment_MembersInjector(
        presenterProvider);
  }

  @Override
  public void injectMembers(WalkthroughStepOneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter obtained here still needs takeView, which the fragment calls right after
    // injection.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WalkthroughStepOneFragment instance, Provider<WalkthroughStepOnePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
