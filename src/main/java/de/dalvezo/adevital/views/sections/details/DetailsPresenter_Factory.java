/*
 * Builds DetailsPresenter instances for dependency injection from one Provider per constructor
 * argument. The static create method and the constructor take the same six providers. Each get
 * call asks every provider for a value and passes the results to the presenter constructor in
 * parameter order. No instance is cached here.
 */
package de.dalvezo.adevital.views.sections.details;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.views.sections.SectionUtils;
import de.dalvezo.adevital.views.sections.SectionsNavigator;
import de.dalvezo.adevital.views.sections.models.Section;

import javax.inject.Provider;

public final class DetailsPresenter_Factory<M extends ViewModel> implements Factory<DetailsPresenter<M>> {
  private final Provider<DetailsDatasource> sourceProvider;

  private final Provider<ToolbarModelDatasource> toolbarModelDatasourceProvider;

  private final Provider<SectionUtils> sectionUtilsProvider;

  private final Provider<Section> sectionProvider;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<SectionsNavigator> navigatorProvider;

  public DetailsPresenter_Factory(
      Provider<DetailsDatasource> sourceProvider,
      Provider<ToolbarModelDatasource> toolbarModelDatasourceProvider,
      Provider<SectionUtils> sectionUtilsProvider,
      Provider<Section> sectionProvider,
      Provider<BaseActivity> activityProvider,
      Provider<SectionsNavigator> navigatorProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // accepted and fails later, when get calls it.
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert toolbarModelDatasourceProvider != null;
    this.toolbarModelDatasourceProvider = toolbarModelDatasourceProvider;
    assert sectionUtilsProvider != null;
    this.sectionUtilsProvider = sectionUtilsProvider;
    assert sectionProvider != null;
    this.sectionProvider = sectionProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DetailsPresenter<M> get() {    
    // Each call builds a new presenter. Whether its dependencies are shared depends on what each
    // provider returns.
    return new DetailsPresenter<M>(
        sourceProvider.get(), toolbarModelDatasourceProvider.get(), sectionUtilsProvider.get(), sectionProvider.get(), activityProvider.get(), navigatorProvider.get());  }

  /**
   * Offers the same construction as the constructor, but returns it typed as a Factory.
   */
  public static <M extends ViewModel> Factory<DetailsPresenter<M>> create(
      Provider<DetailsDatasource> sourceProvider,
      Provider<ToolbarModelDatasource> toolbarModelDatasourceProvider,
      Provider<SectionUtils> sectionUtilsProvider,
      Provider<Section> sectionProvider,
      Provider<BaseActivity> activityProvider,
      Provider<SectionsNavigator> navigatorProvider) {  
    return new DetailsPresenter_Factory<M>(sourceProvider, toolbarModelDatasourceProvider, sectionUtilsProvider, sectionProvider, activityProvider, navigatorProvider);
  }
}
