/*
 * Dagger factory that supplies the FileLogger. Each get() takes an InternalFileLogger from
 * loggerProvider, passes it to AppModule.fileLogger, and throws a NullPointerException if the
 * result is null.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.log.FileLogger;
import de.dalvezo.adevital.log.InternalFileLogger;

import javax.inject.Provider;

/**
 * Supplies FileLogger from AppModule.fileLogger, which hands back the provided InternalFileLogger.
 */
public final class AppModule_FileLoggerFactory implements Factory<FileLogger> {
  private final AppModule module;
  private final Provider<InternalFileLogger> loggerProvider;

  public AppModule_FileLoggerFactory(AppModule module, Provider<InternalFileLogger> loggerProvider) {  
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FileLogger get() {  
    // loggerProvider.get() runs on every call, so whether one logger instance is shared depends on
    // how that provider is scoped.
    return Preconditions.checkNotNull(
        module.fileLogger(loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileLogger> create(AppModule module, Provider<InternalFileLogger> loggerProvider) {  
    return new AppModule_FileLoggerFactory(module, loggerProvider);
  }
}
