/*
 * Adapts DetailsModule.presenter to Dagger's Factory interface. It keeps the module plus providers
 * for the activity, section datasource, toolbar datasource, section utilities, section and
 * navigator. On each get() it pulls one value from each provider and passes them on in the module
 * method's parameter order. The module builds a new DetailsPresenter per call, and a null result
 * is rejected with an exception.
 */
package de.dalvezo.adevital.views.sections.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.views.sections.SectionUtils;
import de.dalvezo.adevital.views.sections.SectionsNavigator;
import de.dalvezo.adevital.views.sections.details.DetailsDatasource;
import de.dalvezo.adevital.views.sections.details.DetailsPresenter;
import de.dalvezo.adevital.views.sections.details.ToolbarModelDatasource;
import de.dalvezo.adevital.views.sections.models.Section;

import javax.inject.Provider;

public final class DetailsModule_PresenterFactory
		implements Factory<DetailsPresenter> {
	private final DetailsModule module;
	private final Provider<BaseActivity> activityProvider;
	private final Provider<DetailsDatasource<? extends ViewModel>> detailsDatasourceProvider;
	private final Provider<ToolbarModelDatasource> toolbarModelDatasourceProvider;
	private final Provider<SectionUtils> utilsProvider;
	/**
	 * The section reaches the presenter through this provider rather than through the module's own
	 * field, so it comes from whatever binding supplies Section.
	 */
	private final Provider<Section> sectionProvider;
	private final Provider<SectionsNavigator> navigatorProvider;

	public DetailsModule_PresenterFactory(
			DetailsModule module,
			Provider<BaseActivity> activityProvider,
			Provider<DetailsDatasource<? extends ViewModel>> detailsDatasourceProvider,
			Provider<ToolbarModelDatasource> toolbarModelDatasourceProvider,
			Provider<SectionUtils> utilsProvider,
			Provider<Section> sectionProvider,
			Provider<SectionsNavigator> navigatorProvider) {
		// As in the other factories, these asserts check nothing unless assertions are enabled, so
		// a null provider is only caught when get() runs.
		assert module != null;
		this.module = module;
		assert activityProvider != null;
		this.activityProvider = activityProvider;
		assert detailsDatasourceProvider != null;
		this.detailsDatasourceProvider = detailsDatasourceProvider;
		assert toolbarModelDatasourceProvider != null;
		this.toolbarModelDatasourceProvider = toolbarModelDatasourceProvider;
		assert utilsProvider != null;
		this.utilsProvider = utilsProvider;
		assert sectionProvider != null;
		this.sectionProvider = sectionProvider;
		assert navigatorProvider != null;
		this.navigatorProvider = navigatorProvider;
	}

	@Override
	public DetailsPresenter get() {
		// Dependencies are fetched in the order activity, datasource, toolbar datasource, utils,
		// section, navigator; the module then reorders them for the presenter constructor. Every
		// call fetches afresh from each provider.
		return Preconditions.checkNotNull(
				module.presenter(
						activityProvider.get(),
						detailsDatasourceProvider.get(),
						toolbarModelDatasourceProvider.get(),
						utilsProvider.get(),
						sectionProvider.get(),
						navigatorProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static shortcut for the constructor, typed as Factory<DetailsPresenter>.
	 */
	public static Factory<DetailsPresenter> create(
			DetailsModule module,
			Provider<BaseActivity> activityProvider,
			Provider<DetailsDatasource<? extends ViewModel>> detailsDatasourceProvider,
			Provider<ToolbarModelDatasource> toolbarModelDatasourceProvider,
			Provider<SectionUtils> utilsProvider,
			Provider<Section> sectionProvider,
			Provider<SectionsNavigator> navigatorProvider) {
		return new DetailsModule_PresenterFactory(
				module,
				activityProvider,
				detailsDatasourceProvider,
				toolbarModelDatasourceProvider,
				utilsProvider,
				sectionProvider,
				navigatorProvider);
	}
}
