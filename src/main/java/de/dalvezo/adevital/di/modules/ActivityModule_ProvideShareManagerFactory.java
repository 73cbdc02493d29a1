/*
 * Builds a ShareManager for Dagger: get() fetches an AdeLogger and passes it to
 * ActivityModule.provideShareManager, which pairs it with the module's activity.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.utils.ShareManager;

import javax.inject.Provider;

public final class ActivityModule_ProvideShareManagerFactory implements Factory<ShareManager> {
  private final ActivityModule module;
  private final Provider<AdeLogger> loggerProvider;

  public ActivityModule_ProvideShareManagerFactory(ActivityModule module, Provider<AdeLogger> loggerProvider) {
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ShareManager get() {
    // Each call constructs a new ShareManager; a null result would be rejected with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideShareManager(loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareManager> create(ActivityModule module, Provider<AdeLogger> loggerProvider) {
    return new ActivityModule_ProvideShareManagerFactory(module, loggerProvider);
  }
}
