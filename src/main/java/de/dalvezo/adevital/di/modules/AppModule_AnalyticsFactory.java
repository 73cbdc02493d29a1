/*
 * Dagger factory for Analytics. get() resolves the app, Resources and DbImpl providers in that
 * order and passes them to AppModule.analytics. A null result becomes a NullPointerException.
 * Caching to one instance is left to the component's scoping, because this factory calls the
 * module every time.
 */
package de.dalvezo.adevital.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class AppModule_AnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;
  private final Provider<AdeApp> appProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<DbImpl> dbProvider;

  public AppModule_AnalyticsFactory(AppModule module, Provider<AdeApp> appProvider, Provider<Resources> resourcesProvider, Provider<DbImpl> dbProvider) {  
    // The four null checks run only with Java assertions enabled. Otherwise a missing provider
    // surfaces as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override 
  public Analytics get() {  
    return Preconditions.checkNotNull(
        module.analytics(appProvider.get(), resourcesProvider.get(), dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Analytics> create(AppModule module, Provider<AdeApp> appProvider, Provider<Resources> resourcesProvider, Provider<DbImpl> dbProvider) {  
    return new AppModule_AnalyticsFactory(module, appProvider, resourcesProvider, dbProvider);
  }
}
