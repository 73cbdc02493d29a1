/*
 * Dagger factory that builds a new SHealthDatasource from the BaseActivity its provider returns,
 * once per get call, with create as the static entry point.
 */
package de.dalvezo.adevital.fit.s_health;

import dagger.internal.Factory;

import de.dalvezo.adevital.base.BaseActivity;

import javax.inject.Provider;

public final class SHealthDatasource_Factory implements Factory<SHealthDatasource> {
  private final Provider<BaseActivity> activityProvider;

  public SHealthDatasource_Factory(Provider<BaseActivity> activityProvider) {  
    // The null check is an assert, so it only takes effect when assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SHealthDatasource get() {  
    return new SHealthDatasource(activityProvider.get());
  }

  public static Factory<SHealthDatasource> create(Provider<BaseActivity> activityProvider) {  
    return new SHealthDatasource_Factory(activityProvider);
  }
}
