/*
 * Dagger factory that builds a SleepChartDataset from a context provider and a database provider,
 * then runs member injection on the new instance before handing it out.
 */
package de.dalvezo.adevital.views.sections.sleep;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;

import javax.inject.Provider;

public final class SleepChartDataset_Factory implements Factory<SleepChartDataset>
{
	private final MembersInjector<SleepChartDataset> sleepChartDatasetMembersInjector;
	private final Provider<Context> contextProvider;
	private final Provider<DbImpl> dbProvider;

	public SleepChartDataset_Factory(MembersInjector<SleepChartDataset> sleepChartDatasetMembersInjector, Provider<Context> contextProvider, Provider<DbImpl> dbProvider)
	{
		// These asserts check the arguments only when the JVM runs with assertions enabled;
		// otherwise a null argument is stored as given.
		assert sleepChartDatasetMembersInjector != null;
		this.sleepChartDatasetMembersInjector = sleepChartDatasetMembersInjector;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert dbProvider != null;
		this.dbProvider = dbProvider;
	}

	@Override
	public SleepChartDataset get()
	{
		// Each call builds a new instance from the current provider values, and member injection
		// runs before the instance is returned.
		return MembersInjectors.injectMembers(sleepChartDatasetMembersInjector, new SleepChartDataset(contextProvider.get(), dbProvider.get()));
	}

	public static Factory<SleepChartDataset> create(MembersInjector<SleepChartDataset> sleepChartDatasetMembersInjector, Provider<Context> contextProvider, Provider<DbImpl> dbProvider)
	{
		return new SleepChartDataset_Factory(sleepChartDatasetMembersInjector, contextProvider, dbProvider);
	}
}
