/*
 * Supplies ChartPresenter instances for Dagger. Each get() asks both providers for a dataset and
 * an interactor and builds a new presenter, so whether these are shared depends on how the
 * providers are scoped.
 */
package de.dalvezo.adevital.views.graphs.section_chart;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartPresenter_Factory implements Factory<ChartPresenter> {
  private final Provider<ChartDataset> graphAdapterProvider;
  private final Provider<ChartDataInteractor> chartDataInteractorProvider;

  public ChartPresenter_Factory(Provider<ChartDataset> graphAdapterProvider, Provider<ChartDataInteractor> chartDataInteractorProvider) {  
    // These checks run only with Java assertions enabled.
    assert graphAdapterProvider != null;
    this.graphAdapterProvider = graphAdapterProvider;
    assert chartDataInteractorProvider != null;
    this.chartDataInteractorProvider = chartDataInteractorProvider;
  }

  @Override
  public ChartPresenter get() {  
    return new ChartPresenter(graphAdapterProvider.get(), chartDataInteractorProvider.get());
  }

  public static Factory<ChartPresenter> create(Provider<ChartDataset> graphAdapterProvider, Provider<ChartDataInteractor> chartDataInteractorProvider) {  
    return new ChartPresenter_Factory(graphAdapterProvider, chartDataInteractorProvider);
  }
}
