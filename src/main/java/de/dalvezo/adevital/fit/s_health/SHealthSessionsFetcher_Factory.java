/*
 * Dagger factory that creates a new SHealthSessionsFetcher from the Context its provider returns,
 * once per get call, with create as the static entry point.
 */
package de.dalvezo.adevital.fit.s_health;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SHealthSessionsFetcher_Factory implements Factory<SHealthSessionsFetcher> {
  private final Provider<Context> activityProvider;

  public SHealthSessionsFetcher_Factory(Provider<Context> activityProvider) {  
    // The null check is an assert, so it only takes effect when assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SHealthSessionsFetcher get() {  
    return new SHealthSessionsFetcher(activityProvider.get());
  }

  public static Factory<SHealthSessionsFetcher> create(Provider<Context> activityProvider) {  
    return new SHealthSessionsFetcher_Factory(activityProvider);
  }
}
