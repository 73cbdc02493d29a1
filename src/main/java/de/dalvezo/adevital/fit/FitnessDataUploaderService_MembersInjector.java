/*
 * Fills the three injected fields of a FitnessDataUploaderService from providers, so that the
 * service's onCreate can obtain its uploader, logger and preferences after Android has built the
 * service through its no-argument constructor. injectMembers asks every provider for a value on
 * each call. Each static inject method sets a single field.
 */
package de.dalvezo.adevital.fit;

import dagger.MembersInjector;

import de.dalvezo.adevital.log.AdeLogger;

import javax.inject.Provider;

public final class FitnessDataUploaderService_MembersInjector implements MembersInjector<FitnessDataUploaderService> {
  private final Provider<FitnessDataUploader> uploaderProvider;
  private final Provider<AdeLogger> loggerProvider;
  private final Provider<FitnessPreferences> fitnessPreferencesProvider;

  /**
   * The asserts reject null providers only when assertions are enabled. Otherwise a null provider
   * shows up as a NullPointerException at the first injection.
   */
  public FitnessDataUploaderService_MembersInjector(Provider<FitnessDataUploader> uploaderProvider, Provider<AdeLogger> loggerProvider, Provider<FitnessPreferences> fitnessPreferencesProvider) {  
    assert uploaderProvider != null;
    this.uploaderProvider = uploaderProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert fitnessPreferencesProvider != null;
    this.fitnessPreferencesProvider = fitnessPreferencesProvider;
  }

  public static MembersInjector<FitnessDataUploaderService> create(Provider<FitnessDataUploader> uploaderProvider, Provider<AdeLogger> loggerProvider, Provider<FitnessPreferences> fitnessPreferencesProvider) {  
      return new FitnessDataUploaderService_MembersInjector(uploaderProvider, loggerProvider, fitnessPreferencesProvider);
  }

  @Override
  public void injectMembers(FitnessDataUploaderService instance) {
    // A null target fails at once with an explicit message, rather than failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, so whether the service shares these objects with other
    // code depends on how the providers are scoped.
    instance.uploader = uploaderProvider.get();
    instance.logger = loggerProvider.get();
    instance.fitnessPreferences = fitnessPreferencesProvider.get();
  }

  /**
   * Sets only the uploader field. Like the other two static helpers, it does not check the
   * instance for null.
   */
  public static void injectUploader(FitnessDataUploaderService instance, Provider<FitnessDataUploader> uploaderProvider) {
    instance.uploader = uploaderProvider.get();
  }

  public static void injectLogger(FitnessDataUploaderService instance, Provider<AdeLogger> loggerProvider) {
    instance.logger = loggerProvider.get();
  }

  public static void injectFitnessPreferences(FitnessDataUploaderService instance, Provider<FitnessPreferences> fitnessPreferencesProvider) {
    instance.fitnessPreferences = fitnessPreferencesProvider.get();
  }
}
