/*
 * Supplies InternalFileLogger objects for dependency injection. Each get() pulls a Context and a
 * DeveloperOptionsPrefs from their providers, constructs a new logger, and passes it through the
 * members injector before returning it. Because the logger's constructor starts a thread, every
 * get() call starts another background logging thread. Callers that want a single log writer must
 * therefore reuse one instance rather than call get() repeatedly.
 */
package de.dalvezo.adevital.log;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DeveloperOptionsPrefs;

import javax.inject.Provider;

public final class InternalFileLogger_Factory implements Factory<InternalFileLogger> {
  private final MembersInjector<InternalFileLogger> internalFileLoggerMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DeveloperOptionsPrefs> devOpsProvider;

  public InternalFileLogger_Factory(
      MembersInjector<InternalFileLogger> internalFileLoggerMembersInjector,
      Provider<Context> contextProvider,
      Provider<DeveloperOptionsPrefs> devOpsProvider) {
    // Null providers are caught here only when assertions are enabled; none of the providers is
    // queried until get() runs.
    assert internalFileLoggerMembersInjector != null;
    this.internalFileLoggerMembersInjector = internalFileLoggerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert devOpsProvider != null;
    this.devOpsProvider = devOpsProvider;
  }

  @Override
  public InternalFileLogger get() {
    return MembersInjectors.injectMembers(
        internalFileLoggerMembersInjector,
        new InternalFileLogger(contextProvider.get(), devOpsProvider.get()));
  }

  /**
   * Static entry point that simply returns a new factory over the same three arguments.
   */
  public static Factory<InternalFileLogger> create(
      MembersInjector<InternalFileLogger> internalFileLoggerMembersInjector,
      Provider<Context> contextProvider,
      Provider<DeveloperOptionsPrefs> devOpsProvider) {
    return new InternalFileLogger_Factory(
        internalFileLoggerMembersInjector, contextProvider, devOpsProvider);
  }
}
