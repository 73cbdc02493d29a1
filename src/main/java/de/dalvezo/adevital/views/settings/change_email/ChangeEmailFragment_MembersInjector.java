/*
 * Sets ChangeEmailFragment's presenter field from a Provider. injectMembers rejects a null
 * fragment, while the static injectPresenter performs the same assignment without that check.
 */
package de.dalvezo.adevital.views.settings.change_email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  private final Provider<ChangeEmailPresenter> presenterProvider;

  public ChangeEmailFragment_MembersInjector(Provider<ChangeEmailPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(Provider<ChangeEmailPresenter> presenterProvider) {  
      return new ChangeEmailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a new presenter or a shared one depends on the provider's scoping,
    // not on this class.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChangeEmailFragment instance, Provider<ChangeEmailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

}
