/*
 * Builds a SectionPresenter for Dagger by taking one value from each of seven providers and
 * passing them to the constructor. The factory holds only the providers, so each get() asks every
 * provider again. Whether that yields a new or a shared instance depends on how each provider is
 * scoped. The static create() is the way in: it only wraps the providers and calls none of them.
 */
package de.dalvezo.adevital.views.sections;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.AbstractSectionDatasource;
import de.dalvezo.adevital.views.graphs.section_chart.ChartPresenter;
import de.dalvezo.adevital.views.sections.base_classes.SectionAdapter;

import javax.inject.Provider;

public final class SectionPresenter_Factory implements Factory<SectionPresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<SectionAdapter> adapterProvider;

  private final Provider<AbstractSectionDatasource> datasourceProvider;

  private final Provider<SectionsNavigator> navigatorProvider;

  private final Provider<ChartPresenter> chartPresenterProvider;

  private final Provider<String> sectionNameProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Null providers are rejected only when Java assertions are enabled. Otherwise a null is stored
   * and fails later, with a NullPointerException on the first get().
   */
  public SectionPresenter_Factory(Provider<BaseActivity> activityProvider, Provider<SectionAdapter> adapterProvider, Provider<AbstractSectionDatasource> datasourceProvider, Provider<SectionsNavigator> navigatorProvider, Provider<ChartPresenter> chartPresenterProvider, Provider<String> sectionNameProvider, Provider<Analytics> analyticsProvider) {  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert datasourceProvider != null;
    this.datasourceProvider = datasourceProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert chartPresenterProvider != null;
    this.chartPresenterProvider = chartPresenterProvider;
    assert sectionNameProvider != null;
    this.sectionNameProvider = sectionNameProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SectionPresenter get() {  
    // Arguments must follow SectionPresenter's constructor parameter order: activity, adapter,
    // datasource, navigator, chart presenter, section name, analytics. Java evaluates them left to
    // right, so the providers are asked in that order, and any side effects of creating a
    // dependency happen in that sequence.
    return new SectionPresenter(activityProvider.get(), adapterProvider.get(), datasourceProvider.get(), navigatorProvider.get(), chartPresenterProvider.get(), sectionNameProvider.get(), analyticsProvider.get());
  }

  /**
   * Only constructs the factory. No provider is called until get().
   */
  public static Factory<SectionPresenter> create(Provider<BaseActivity> activityProvider, Provider<SectionAdapter> adapterProvider, Provider<AbstractSectionDatasource> datasourceProvider, Provider<SectionsNavigator> navigatorProvider, Provider<ChartPresenter> chartPresenterProvider, Provider<String> sectionNameProvider, Provider<Analytics> analyticsProvider) {  
    return new SectionPresenter_Factory(activityProvider, adapterProvider, datasourceProvider, navigatorProvider, chartPresenterProvider, sectionNameProvider, analyticsProvider);
  }
}
