/*
 * Fills the analyzer field of AviStatesAnalyzerService with a value from the provider, either
 * through injectMembers on an instance or through the static injectAnalyzer helper.
 */
package de.dalvezo.adevital.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AviStatesAnalyzerService_MembersInjector
    implements MembersInjector<AviStatesAnalyzerService> {
  private final Provider<AviStatesAnalyzer> analyzerProvider;

  public AviStatesAnalyzerService_MembersInjector(Provider<AviStatesAnalyzer> analyzerProvider) {
    assert analyzerProvider != null;
    this.analyzerProvider = analyzerProvider;
  }

  public static MembersInjector<AviStatesAnalyzerService> create(
      Provider<AviStatesAnalyzer> analyzerProvider) {
    return new AviStatesAnalyzerService_MembersInjector(analyzerProvider);
  }

  @Override
  public void injectMembers(AviStatesAnalyzerService instance) {
    // injectMembers rejects a null instance with a descriptive NullPointerException;
    // injectAnalyzer writes the field directly without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyzer = analyzerProvider.get();
  }

  public static void injectAnalyzer(
      AviStatesAnalyzerService instance, Provider<AviStatesAnalyzer> analyzerProvider) {
    instance.analyzer = analyzerProvider.get();
  }
}
