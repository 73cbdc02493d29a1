/*
 * Adapts DetailsModule.toolbarModelDatasource to a Factory: each get() takes a DbImpl and a
 * ValueFormatter from its providers and lets the module build the toolbar datasource for its
 * section.
 */
package de.dalvezo.adevital.views.sections.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.details.ToolbarModelDatasource;

import javax.inject.Provider;

public final class DetailsModule_ToolbarModelDatasourceFactory
		implements Factory<ToolbarModelDatasource> {
	private final DetailsModule module;
	private final Provider<DbImpl> dbProvider;
	private final Provider<ValueFormatter> fmtProvider;

	public DetailsModule_ToolbarModelDatasourceFactory(
			DetailsModule module,
			Provider<DbImpl> dbProvider,
			Provider<ValueFormatter> fmtProvider) {
		assert module != null;
		this.module = module;
		assert dbProvider != null;
		this.dbProvider = dbProvider;
		assert fmtProvider != null;
		this.fmtProvider = fmtProvider;
	}

	@Override
	public ToolbarModelDatasource get() {
		// A new toolbar datasource is built on every call; an unsupported section throws
		// UnsupportedOperationException from the module before the null check is reached.
		return Preconditions.checkNotNull(
				module.toolbarModelDatasource(
						dbProvider.get(),
						fmtProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ToolbarModelDatasource> create(
			DetailsModule module,
			Provider<DbImpl> dbProvider,
			Provider<ValueFormatter> fmtProvider) {
		return new DetailsModule_ToolbarModelDatasourceFactory(
				module,
				dbProvider,
				fmtProvider);
	}
}
