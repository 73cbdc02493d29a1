/*
 * Supplies ShareManager instances for Dagger: every get() pulls an activity and a logger from the
 * two providers and builds a new ShareManager, caching nothing. The static create method only
 * wraps the providers, and the null checks are asserts that run only when assertions are enabled.
 */
package de.dalvezo.adevital.utils;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class ShareManager_Factory implements Factory<ShareManager> {
  private final Provider<BaseActivity> contextProvider;
  private final Provider<AdeLogger> loggerProvider;

  public ShareManager_Factory(
      Provider<BaseActivity> contextProvider,
      Provider<AdeLogger> loggerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ShareManager get() {
    return new ShareManager(
        contextProvider.get(),
        loggerProvider.get());
  }

  public static Factory<ShareManager> create(
      Provider<BaseActivity> contextProvider,
      Provider<AdeLogger> loggerProvider) {
    return new ShareManager_Factory(contextProvider, loggerProvider);
  }
}
