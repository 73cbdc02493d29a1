/*
 * Adapts DetailsModule.view to a Factory that builds a section-specific view for the activity
 * taken from its provider.
 */
package de.dalvezo.adevital.views.sections.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.views.sections.details.DetailsView;

import javax.inject.Provider;

public final class DetailsModule_ViewFactory
		implements Factory<DetailsView> {
	private final DetailsModule module;
	private final Provider<BaseActivity> activityProvider;

	public DetailsModule_ViewFactory(
			DetailsModule module,
			Provider<BaseActivity> activityProvider) {
		assert module != null;
		this.module = module;
		assert activityProvider != null;
		this.activityProvider = activityProvider;
	}

	@Override
	public DetailsView get() {
		// Each call builds a new view through the module's switch; an unsupported section throws
		// UnsupportedOperationException there, and a null view would throw here.
		return Preconditions.checkNotNull(
				module.view(
						activityProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DetailsView> create(
			DetailsModule module,
			Provider<BaseActivity> activityProvider) {
		return new DetailsModule_ViewFactory(
				module,
				activityProvider);
	}
}
