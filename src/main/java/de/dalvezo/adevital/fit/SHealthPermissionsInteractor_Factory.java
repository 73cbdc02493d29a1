/*
 * Builds SHealthPermissionsInteractor instances for dependency injection from four providers. Each
 * get call creates a fresh interactor, and the interactor's constructor also initializes the
 * Samsung Health service.
 */
package de.dalvezo.adevital.fit;

import com.samsung.android.sdk.healthdata.HealthPermissionManager;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;

import java.util.Set;

import javax.inject.Provider;

public final class SHealthPermissionsInteractor_Factory implements Factory<SHealthPermissionsInteractor> {
  private final Provider<BaseActivity> contextProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<FitnessPreferences> preferencesProvider;

  private final Provider<Set<HealthPermissionManager.PermissionKey>> keysProvider;

  public SHealthPermissionsInteractor_Factory(
      Provider<BaseActivity> contextProvider,
      Provider<DbImpl> dbProvider,
      Provider<FitnessPreferences> preferencesProvider,
      Provider<Set<HealthPermissionManager.PermissionKey>> keysProvider) {  
    // These assertions run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert keysProvider != null;
    this.keysProvider = keysProvider;
  }

  @Override
  public SHealthPermissionsInteractor get() {  
    // preferencesProvider is called twice, once for each FitnessPreferences parameter. The two
    // fields hold one object only if that provider returns the same instance each time.
    return new SHealthPermissionsInteractor(contextProvider.get(), dbProvider.get(), preferencesProvider.get(), keysProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these providers.
   */
  public static Factory<SHealthPermissionsInteractor> create(
      Provider<BaseActivity> contextProvider,
      Provider<DbImpl> dbProvider,
      Provider<FitnessPreferences> preferencesProvider,
      Provider<Set<HealthPermissionManager.PermissionKey>> keysProvider) {  
    return new SHealthPermissionsInteractor_Factory(contextProvider, dbProvider, preferencesProvider, keysProvider);
  }
}
