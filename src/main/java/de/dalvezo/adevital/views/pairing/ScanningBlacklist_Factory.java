package de.dalvezo.adevital.views.pairing;

import dagger.internal.Factory;

import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ScanningBlacklist on every get call, asking the logger provider
 * for a logger each time; create is the static entry point that wraps a provider. It keeps no
 * instance of its own, so any reuse of one blacklist comes from the component's scoping.
 */
public final class ScanningBlacklist_Factory implements Factory<ScanningBlacklist> {
  private final Provider<AdeLogger> loggerProvider;

  public ScanningBlacklist_Factory(Provider<AdeLogger> loggerProvider) {  
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ScanningBlacklist get() {  
    return new ScanningBlacklist(loggerProvider.get());
  }

  public static Factory<ScanningBlacklist> create(Provider<AdeLogger> loggerProvider) {  
    return new ScanningBlacklist_Factory(loggerProvider);
  }
}
