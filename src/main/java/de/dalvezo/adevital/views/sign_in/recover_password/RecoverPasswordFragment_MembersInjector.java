/*
 * Sets the recovery fragment's presenter field from a provider, either for a whole instance or
 * through the static single-field helper.
 */
package de.dalvezo.adevital.views.sign_in.recover_password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecoverPasswordFragment_MembersInjector implements MembersInjector<RecoverPasswordFragment> {
  private final Provider<RecoverPasswordPresenter> presenterProvider;

  public RecoverPasswordFragment_MembersInjector(Provider<RecoverPasswordPresenter> presenterProvider) {  
    // assert only runs when assertions are enabled, so otherwise a null provider is stored and
    // fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecoverPasswordFragment> create(Provider<RecoverPasswordPresenter> presenterProvider) {  
      return new RecoverPasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecoverPasswordFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without its null check on the instance.
   */
  public static void injectPresenter(RecoverPasswordFragment instance, Provider<RecoverPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
