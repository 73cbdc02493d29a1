/*
 * Supplies CsvSerializer instances: each get asks the four providers for their current values and
 * passes them to the constructor in the order preferences, database, formatter, resources. The
 * constructor only stores the providers, and create is the static way to build the factory from
 * them.
 */
package de.dalvezo.adevital;

import android.content.res.Resources;

import dagger.internal.Factory;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class CsvSerializer_Factory implements Factory<CsvSerializer> {
  private final Provider<UserPreferences> preferencesProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<ValueFormatter> formatterProvider;
  private final Provider<Resources> resourcesProvider;

  public CsvSerializer_Factory(Provider<UserPreferences> preferencesProvider,
      Provider<DbImpl> dbProvider,
      Provider<ValueFormatter> formatterProvider,
      Provider<Resources> resourcesProvider) {
    // The asserts reject null providers only when assertions are enabled; with them off, a null
    // provider fails at the first get instead.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CsvSerializer get() {
    // Nothing is cached, so two gets give two serializers, which share a database or preferences
    // object only if those providers return the same instance.
    return new CsvSerializer(preferencesProvider.get(),
        dbProvider.get(),
        formatterProvider.get(),
        resourcesProvider.get());
  }

  public static Factory<CsvSerializer> create(Provider<UserPreferences> preferencesProvider,
      Provider<DbImpl> dbProvider,
      Provider<ValueFormatter> formatterProvider,
      Provider<Resources> resourcesProvider) {
    return new CsvSerializer_Factory(preferencesProvider, dbProvider, formatterProvider, resourcesProvider);
  }
}
