/*
 * Dagger factory that builds a new ToolbarModelDatasource_Weight on every get(). It takes a DbImpl
 * and a ValueFormatter from their providers, calls the constructor, then runs the members injector
 * on the new instance. The static create method only wraps the constructor. The constructor
 * asserts that none of its three arguments is null.
 */
package de.dalvezo.adevital.views.sections.details.weight;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class ToolbarModelDatasource_Weight_Factory implements Factory<ToolbarModelDatasource_Weight> {
  private final MembersInjector<ToolbarModelDatasource_Weight> toolbarModelDatasource_WeightMembersInjector;
  private final Provider<DbImpl> dbProvider;
  private final Provider<ValueFormatter> valueFormatterProvider;

  public ToolbarModelDatasource_Weight_Factory(MembersInjector<ToolbarModelDatasource_Weight> toolbarModelDatasource_WeightMembersInjector, Provider<DbImpl> dbProvider, Provider<ValueFormatter> valueFormatterProvider) {  
    // These asserts only check when the JVM runs with assertions enabled. Without them, a null
    // provider is stored and fails later with NullPointerException on the first get().
    assert toolbarModelDatasource_WeightMembersInjector != null;
    this.toolbarModelDatasource_WeightMembersInjector = toolbarModelDatasource_WeightMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert valueFormatterProvider != null;
    this.valueFormatterProvider = valueFormatterProvider;
  }

  @Override
  public ToolbarModelDatasource_Weight get() {  
    // Both providers are asked again on each call, so whether instances are shared depends on
    // their bindings. Field injection happens only after the constructor has returned.
    return MembersInjectors.injectMembers(toolbarModelDatasource_WeightMembersInjector, new ToolbarModelDatasource_Weight(dbProvider.get(), valueFormatterProvider.get()));
  }

  public static Factory<ToolbarModelDatasource_Weight> create(MembersInjector<ToolbarModelDatasource_Weight> toolbarModelDatasource_WeightMembersInjector, Provider<DbImpl> dbProvider, Provider<ValueFormatter> valueFormatterProvider) {  
    return new ToolbarModelDatasource_Weight_Factory(toolbarModelDatasource_WeightMembersInjector, dbProvider, valueFormatterProvider);
  }
}
