/*
 * Adapts DetailsModule.datasource to Dagger's Factory interface, holding the module and one
 * provider per argument. Each get() call asks all four providers for a value and passes them to
 * the module, which builds a new datasource chosen by its section. A null result is turned into an
 * exception.
 */
package de.dalvezo.adevital.views.sections.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.views.sections.details.DetailsDatasource;
import de.dalvezo.adevital.views.sections.details.activity.ActivityDayAnalyzer;
import de.dalvezo.adevital.views.sections.details.heart_rate.HeartRateDayAnalyzer;

import javax.inject.Provider;

public final class DetailsModule_DatasourceFactory
		implements Factory<DetailsDatasource<? extends ViewModel>> {
	private final DetailsModule module;
	private final Provider<DbImpl> dbProvider;
	private final Provider<FitnessDatasource> fitnessDatasourceProvider;
	private final Provider<ActivityDayAnalyzer> activityDayAnalyzerProvider;
	private final Provider<HeartRateDayAnalyzer> heartRateDayAnalyzerProvider;

	public DetailsModule_DatasourceFactory(
			DetailsModule module,
			Provider<DbImpl> dbProvider,
			Provider<FitnessDatasource> fitnessDatasourceProvider,
			Provider<ActivityDayAnalyzer> activityDayAnalyzerProvider,
			Provider<HeartRateDayAnalyzer> heartRateDayAnalyzerProvider) {
		// These checks run only when Java assertions are enabled; otherwise a null provider is
		// stored and fails later inside get().
		assert module != null;
		this.module = module;
		assert dbProvider != null;
		this.dbProvider = dbProvider;
		assert fitnessDatasourceProvider != null;
		this.fitnessDatasourceProvider = fitnessDatasourceProvider;
		assert activityDayAnalyzerProvider != null;
		this.activityDayAnalyzerProvider = activityDayAnalyzerProvider;
		assert heartRateDayAnalyzerProvider != null;
		this.heartRateDayAnalyzerProvider = heartRateDayAnalyzerProvider;
	}

	@Override
	public DetailsDatasource<? extends ViewModel> get() {
		// All four providers are called even when the section needs fewer of them (WEIGHT still
		// obtains both analyzers). Preconditions.checkNotNull throws a NullPointerException with
		// the message below if the module returns null.
		return Preconditions.checkNotNull(
				module.datasource(
						dbProvider.get(),
						fitnessDatasourceProvider.get(),
						activityDayAnalyzerProvider.get(),
						heartRateDayAnalyzerProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static equivalent of the constructor, returning the instance typed as the Factory interface.
	 */
	public static Factory<DetailsDatasource<? extends ViewModel>> create(
			DetailsModule module,
			Provider<DbImpl> dbProvider,
			Provider<FitnessDatasource> fitnessDatasourceProvider,
			Provider<ActivityDayAnalyzer> activityDayAnalyzerProvider,
			Provider<HeartRateDayAnalyzer> heartRateDayAnalyzerProvider) {
		return new DetailsModule_DatasourceFactory(
				module,
				dbProvider,
				fitnessDatasourceProvider,
				activityDayAnalyzerProvider,
				heartRateDayAnalyzerProvider);
	}
}
