/*
 * Supplies UserInfoFragment's presenter field from a provider. injectMembers is the path a
 * component uses for a whole fragment, while injectPresenter fills just that one field. Each call
 * takes a new value from the provider.
 */
package de.dalvezo.adevital.widgets.user_info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoFragment_MembersInjector implements MembersInjector<UserInfoFragment> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public UserInfoFragment_MembersInjector(Provider<UserInfoPresenter> presenterProvider) {  
    // The assert is checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserInfoFragment> create(Provider<UserInfoPresenter> presenterProvider) {  
      return new UserInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserInfoFragment instance) {  
    // Rejects a null fragment before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers but with no explicit null check on the fragment.
   */
  public static void injectPresenter(UserInfoFragment instance, Provider<UserInfoPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
