/*
 * Wraps DetailsModule.section() as a Factory, returning the module's stored section on each get()
 * and throwing a NullPointerException if the module was built with null.
 */
package de.dalvezo.adevital.views.sections.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.views.sections.models.Section;

public final class DetailsModule_SectionFactory
		implements Factory<Section> {
	private final DetailsModule module;

	public DetailsModule_SectionFactory(
			DetailsModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public Section get() {
		return Preconditions.checkNotNull(
				module.section(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Section> create(
			DetailsModule module) {
		return new DetailsModule_SectionFactory(
				module);
	}
}
