/*
 * Lets the component build an AdeLogger from the module, wrapping a FileLogger that is obtained
 * when get is called rather than when the factory is built.
 */
package de.dalvezo.adevital.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.log.FileLogger;

import javax.inject.Provider;

/**
 * Supplies AdeLogger by calling AppModule.logger with the provided FileLogger.
 */
public final class AppModule_LoggerFactory implements Factory<AdeLogger> {
  private final AppModule module;
  private final Provider<FileLogger> fileLoggerProvider;

  public AppModule_LoggerFactory(AppModule module, Provider<FileLogger> fileLoggerProvider) {  
    assert module != null;
    this.module = module;
    assert fileLoggerProvider != null;
    this.fileLoggerProvider = fileLoggerProvider;
  }

  @Override
  public AdeLogger get() {  
    // Resolves the FileLogger first, then passes it to module.logger; a null logger throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.logger(fileLoggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdeLogger> create(AppModule module, Provider<FileLogger> fileLoggerProvider) {  
    return new AppModule_LoggerFactory(module, fileLoggerProvider);
  }
}
