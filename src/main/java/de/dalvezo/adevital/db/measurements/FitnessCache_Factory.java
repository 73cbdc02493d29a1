/*
 * Creates FitnessCache objects, taking the hourly interval DAO and the SharedPreferences from
 * their providers on each get call and passing them to the constructor in that order. The static
 * create method is an alternative to the constructor.
 */
package de.dalvezo.adevital.db.measurements;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import de.dalvezo.adevital.dao.ActivityHourlyIntervalDao;

import javax.inject.Provider;

public final class FitnessCache_Factory implements Factory<FitnessCache> {
  private final Provider<ActivityHourlyIntervalDao> daoProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public FitnessCache_Factory(
      Provider<ActivityHourlyIntervalDao> daoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // The null checks run only when JVM assertions are on.
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FitnessCache get() {
    // Each call builds a new cache object, but whether the DAO and preferences are shared depends
    // on the providers.
    return new FitnessCache(daoProvider.get(), preferencesProvider.get());
  }

  public static Factory<FitnessCache> create(
      Provider<ActivityHourlyIntervalDao> daoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new FitnessCache_Factory(daoProvider, preferencesProvider);
  }
}
