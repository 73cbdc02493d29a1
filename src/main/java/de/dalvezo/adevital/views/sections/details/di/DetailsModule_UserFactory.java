/*
 * Adapts DetailsModule.user to a Factory that fetches a DbImpl from its provider and returns that
 * database's current user.
 */
package de.dalvezo.adevital.views.sections.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class DetailsModule_UserFactory
		implements Factory<UserRecord> {
	private final DetailsModule module;
	private final Provider<DbImpl> apiProvider;

	public DetailsModule_UserFactory(
			DetailsModule module,
			Provider<DbImpl> apiProvider) {
		assert module != null;
		this.module = module;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	@Override
	public UserRecord get() {
		// If getCurrentUser() returns null, this throws a NullPointerException instead of
		// injecting null, so having no current user makes injection fail.
		return Preconditions.checkNotNull(
				module.user(
						apiProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<UserRecord> create(
			DetailsModule module,
			Provider<DbImpl> apiProvider) {
		return new DetailsModule_UserFactory(
				module,
				apiProvider);
	}
}
