/*
 * Builds AdeLogger objects for dependency injection. Each get() asks the FileLogger provider for a
 * logger, constructs a new AdeLogger around it, and runs the members injector over that instance
 * before returning it.
 */
package de.dalvezo.adevital.log;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdeLogger_Factory implements Factory<AdeLogger> {
  private final MembersInjector<AdeLogger> adeLoggerMembersInjector;

  private final Provider<FileLogger> fileLoggerProvider;

  public AdeLogger_Factory(
      MembersInjector<AdeLogger> adeLoggerMembersInjector,
      Provider<FileLogger> fileLoggerProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside get().
    assert adeLoggerMembersInjector != null;
    this.adeLoggerMembersInjector = adeLoggerMembersInjector;
    assert fileLoggerProvider != null;
    this.fileLoggerProvider = fileLoggerProvider;
  }

  @Override
  public AdeLogger get() {
    return MembersInjectors.injectMembers(
        adeLoggerMembersInjector, new AdeLogger(fileLoggerProvider.get()));
  }

  public static Factory<AdeLogger> create(
      MembersInjector<AdeLogger> adeLoggerMembersInjector,
      Provider<FileLogger> fileLoggerProvider) {
    return new AdeLogger_Factory(adeLoggerMembersInjector, fileLoggerProvider);
  }
}
