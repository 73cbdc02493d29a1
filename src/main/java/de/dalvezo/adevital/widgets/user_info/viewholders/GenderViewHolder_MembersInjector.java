/*
 * Sets a GenderViewHolder's presenter field from a provider. injectMembers rejects a null holder,
 * and injectPresenter does the same assignment with a provider passed in. Each call asks the
 * provider again.
 */
package de.dalvezo.adevital.widgets.user_info.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenderViewHolder_MembersInjector implements MembersInjector<GenderViewHolder> {
  private final Provider<GenderPresenter> presenterProvider;

  public GenderViewHolder_MembersInjector(Provider<GenderPresenter> presenterProvider) {  
    // This check is an assert, so it runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GenderViewHolder> create(Provider<GenderPresenter> presenterProvider) {  
    return new GenderViewHolder_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GenderViewHolder instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(GenderViewHolder instance, Provider<GenderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
