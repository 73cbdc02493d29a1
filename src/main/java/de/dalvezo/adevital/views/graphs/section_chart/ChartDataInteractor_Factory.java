/*
 * Supplies ChartDataInteractor instances for Dagger. Every get() builds a new interactor from the
 * preferences the provider returns at that moment.
 */
package de.dalvezo.adevital.views.graphs.section_chart;

import dagger.internal.Factory;

import de.dalvezo.adevital.db.UserPreferences;

import javax.inject.Provider;

public final class ChartDataInteractor_Factory implements Factory<ChartDataInteractor> {
  private final Provider<UserPreferences> preferencesProvider;

  public ChartDataInteractor_Factory(
      Provider<UserPreferences> preferencesProvider) {  
    // This null check runs only when Java assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChartDataInteractor get() {  
    return new ChartDataInteractor(preferencesProvider.get());
  }

  public static Factory<ChartDataInteractor> create(
      Provider<UserPreferences> preferencesProvider) {  
    return new ChartDataInteractor_Factory(preferencesProvider);
  }
}
