/*
 * Exposes the set of HealthPermissionManager permission keys from
 * AppModule.provideSHealthPermissionsKeys as a Dagger factory. It needs no dependency other than
 * the module.
 */
package de.dalvezo.adevital.di.modules;

import com.samsung.android.sdk.healthdata.HealthPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class AppModule_ProvideSHealthPermissionsKeysFactory implements Factory<Set<HealthPermissionManager.PermissionKey>> {
  private final AppModule module;

  public AppModule_ProvideSHealthPermissionsKeysFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Set<HealthPermissionManager.PermissionKey> get() {  
    // The module is called again on every get, so callers receive whatever set it builds each
    // time. A null set throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSHealthPermissionsKeys(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Set<HealthPermissionManager.PermissionKey>> create(AppModule module) {  
    return new AppModule_ProvideSHealthPermissionsKeysFactory(module);
  }
}
