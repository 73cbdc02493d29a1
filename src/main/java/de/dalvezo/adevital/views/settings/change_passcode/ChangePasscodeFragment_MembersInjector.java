/*
 * Sets the fragment's presenter field from a single provider; injectMembers rejects a null target,
 * while injectPresenter performs the same assignment without that check.
 */
package de.dalvezo.adevital.views.settings.change_passcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasscodeFragment_MembersInjector
    implements MembersInjector<ChangePasscodeFragment> {
  private final Provider<ChangePasscodePresenter> presenterProvider;

  public ChangePasscodeFragment_MembersInjector(
      Provider<ChangePasscodePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasscodeFragment> create(
      Provider<ChangePasscodePresenter> presenterProvider) {
    return new ChangePasscodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasscodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's get is called on each injection, so whether fragments share a presenter
    // depends on how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ChangePasscodeFragment instance, Provider<ChangePasscodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
