/*
 * Builds SHealthUtil instances for dependency injection. It pulls the activity, preferences and
 * permission key set from their providers on every get call, so each call returns a new,
 * unconnected SHealthUtil.
 */
package de.dalvezo.adevital.fit;

import com.samsung.android.sdk.healthdata.HealthPermissionManager;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import java.util.Set;

import javax.inject.Provider;

public final class SHealthUtil_Factory implements Factory<SHealthUtil> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<FitnessPreferences> preferencesProvider;

  private final Provider<Set<HealthPermissionManager.PermissionKey>> keysProvider;

  public SHealthUtil_Factory(
      Provider<BaseActivity> activityProvider,
      Provider<FitnessPreferences> preferencesProvider,
      Provider<Set<HealthPermissionManager.PermissionKey>> keysProvider) {  
    // Checked only when assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert keysProvider != null;
    this.keysProvider = keysProvider;
  }

  @Override
  public SHealthUtil get() {  
    // Each provider is called once per get.
    return new SHealthUtil(activityProvider.get(), preferencesProvider.get(), keysProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same three providers.
   */
  public static Factory<SHealthUtil> create(
      Provider<BaseActivity> activityProvider,
      Provider<FitnessPreferences> preferencesProvider,
      Provider<Set<HealthPermissionManager.PermissionKey>> keysProvider) {  
    return new SHealthUtil_Factory(activityProvider, preferencesProvider, keysProvider);
  }
}
