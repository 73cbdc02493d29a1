/*
 * Builds a new PendingOperations on every get(), passing it the logger from the supplied provider.
 * create is a static shorthand for the constructor.
 */
package de.dalvezo.adevital.bground;

import dagger.internal.Factory;

import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class PendingOperations_Factory implements Factory<PendingOperations> {
  private final Provider<AdeLogger> loggerProvider;

  public PendingOperations_Factory(Provider<AdeLogger> loggerProvider) {  
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PendingOperations get() {  
    return new PendingOperations(loggerProvider.get());
  }

  public static Factory<PendingOperations> create(Provider<AdeLogger> loggerProvider) {  
    return new PendingOperations_Factory(loggerProvider);
  }
}
