/*
 * Dagger members injector that sets the context field of a WearDataListenerService, calling its
 * provider once per injection. injectMembers throws a NullPointerException for a null instance,
 * while the static injectContext helper assigns the field directly without that check; create
 * merely wraps the constructor.
 */
package de.dalvezo.adevital.service;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WearDataListenerService_MembersInjector
    implements MembersInjector<WearDataListenerService> {
  private final Provider<Context> contextProvider;

  public WearDataListenerService_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<WearDataListenerService> create(
      Provider<Context> contextProvider) {
    return new WearDataListenerService_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(WearDataListenerService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(
      WearDataListenerService instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
