/*
 * Dagger factory that builds a new RateAppInteractor on every get call, passing it the Context
 * returned by the supplied provider.
 */
package de.dalvezo.adevital.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppInteractor_Factory implements Factory<RateAppInteractor> {
  private final Provider<Context> contextProvider;

  public RateAppInteractor_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RateAppInteractor get() {
    // The provider is queried on each call, not once at construction.
    return new RateAppInteractor(contextProvider.get());
  }

  public static Factory<RateAppInteractor> create(Provider<Context> contextProvider) {
    return new RateAppInteractor_Factory(contextProvider);
  }
}
