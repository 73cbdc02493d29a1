/*
 * Copies five dependencies from their providers into the fields of a WearDataTransferService. The
 * constructor or `create` stores the providers once. Each `injectMembers` call then asks every
 * provider for a value and assigns it, in the order db, vf, logger, resources, fitness
 * preferences. Whether a later injection gets the same objects or new ones depends on each
 * provider. The static `inject*` methods set a single field from a provider the caller passes in,
 * without using the stored ones.
 */
package de.dalvezo.adevital.service;

import android.content.res.Resources;

import dagger.MembersInjector;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.utils.ValueFormatter;

import javax.inject.Provider;

public final class WearDataTransferService_MembersInjector implements MembersInjector<WearDataTransferService> {
  private final Provider<DbImpl> dbProvider;
  private final Provider<ValueFormatter> vfProvider;
  private final Provider<AdeLogger> loggerProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<FitnessPreferences> fitnessPreferencesProvider;

  public WearDataTransferService_MembersInjector(
      Provider<DbImpl> dbProvider, 
      Provider<ValueFormatter> vfProvider, 
      Provider<AdeLogger> loggerProvider, 
      Provider<Resources> resourcesProvider, 
      Provider<FitnessPreferences> fitnessPreferencesProvider) {
    // Java `assert` only runs when assertions are enabled. With them off, a null provider is
    // stored silently and fails only later, when `injectMembers` calls `get` on it.
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert vfProvider != null;
    this.vfProvider = vfProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert fitnessPreferencesProvider != null;
    this.fitnessPreferencesProvider = fitnessPreferencesProvider;
  }

  /**
   * Static factory that returns the same thing as the constructor, typed as the `MembersInjector`
   * interface.
   */
  public static MembersInjector<WearDataTransferService> create(
      Provider<DbImpl> dbProvider, 
      Provider<ValueFormatter> vfProvider, 
      Provider<AdeLogger> loggerProvider, 
      Provider<Resources> resourcesProvider, 
      Provider<FitnessPreferences> fitnessPreferencesProvider) {  
      return new WearDataTransferService_MembersInjector(dbProvider, vfProvider, loggerProvider, resourcesProvider, fitnessPreferencesProvider);
  }

  @Override
  public void injectMembers(WearDataTransferService instance) {
    // Rejects a null target before any provider is asked, so no provider is called for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.db = dbProvider.get();
    instance.vf = vfProvider.get();
    instance.logger = loggerProvider.get();
    instance.resources = resourcesProvider.get();
    instance.fitnessPreferences = fitnessPreferencesProvider.get();
  }

  /**
   * Has no null guard like `injectMembers`. A null instance causes a NullPointerException at the
   * field assignment, after the provider has already been asked.
   */
  public static void injectDb(WearDataTransferService instance, Provider<DbImpl> dbProvider) {
    instance.db = dbProvider.get();
  }

  public static void injectVf(WearDataTransferService instance, Provider<ValueFormatter> vfProvider) {
    instance.vf = vfProvider.get();
  }

  public static void injectLogger(WearDataTransferService instance, Provider<AdeLogger> loggerProvider) {
    instance.logger = loggerProvider.get();
  }

  public static void injectResources(WearDataTransferService instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectFitnessPreferences(WearDataTransferService instance, Provider<FitnessPreferences> fitnessPreferencesProvider) {
    instance.fitnessPreferences = fitnessPreferencesProvider.get();
  }
}
