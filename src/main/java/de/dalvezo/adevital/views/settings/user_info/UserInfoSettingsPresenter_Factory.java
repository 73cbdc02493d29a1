/*
 * A Dagger factory for the settings presenter. It holds one Provider per constructor argument plus
 * a MembersInjector. Each get() call pulls a value from every provider, builds a new presenter and
 * passes it through the members injector. The static create method only wraps the constructor.
 */
package de.dalvezo.adevital.views.settings.user_info;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.FitnessUtil;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.settings.SettingsNavigator;

import javax.inject.Provider;

public final class UserInfoSettingsPresenter_Factory implements Factory<UserInfoSettingsPresenter> {
  private final MembersInjector<UserInfoSettingsPresenter> userInfoSettingsPresenterMembersInjector;
  private final Provider<android.content.Context> contextProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<SettingsNavigator> navigatorProvider;
  private final Provider<android.content.res.Resources> resourcesProvider;
  private final Provider<FitnessUtil> googleFitUtilProvider;
  private final Provider<FitnessDatasource> fitnessApiProvider;
  private final Provider<FitnessPreferences> fitnessPreferencesProvider;
  private final Provider<Analytics> analyticsProvider;
  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled. Otherwise a
   * null is stored and fails later, when get() calls it.
   */
  public UserInfoSettingsPresenter_Factory(MembersInjector<UserInfoSettingsPresenter> userInfoSettingsPresenterMembersInjector, Provider<android.content.Context> contextProvider, Provider<DbImpl> dbProvider, Provider<SettingsNavigator> navigatorProvider, Provider<android.content.res.Resources> resourcesProvider, Provider<FitnessUtil> googleFitUtilProvider, Provider<FitnessDatasource> fitnessApiProvider, Provider<FitnessPreferences> fitnessPreferencesProvider, Provider<Analytics> analyticsProvider) {  
    assert userInfoSettingsPresenterMembersInjector != null;
    this.userInfoSettingsPresenterMembersInjector = userInfoSettingsPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert googleFitUtilProvider != null;
    this.googleFitUtilProvider = googleFitUtilProvider;
    assert fitnessApiProvider != null;
    this.fitnessApiProvider = fitnessApiProvider;
    assert fitnessPreferencesProvider != null;
    this.fitnessPreferencesProvider = fitnessPreferencesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserInfoSettingsPresenter get() {  
    // Provider values must be passed in the constructor's parameter order: context, db, navigator,
    // resources, fitness util, datasource, preferences, analytics. Every call builds a new
    // presenter instance, so its fields and logout flag are never shared between calls.
    return MembersInjectors.injectMembers(userInfoSettingsPresenterMembersInjector, new UserInfoSettingsPresenter(contextProvider.get(), dbProvider.get(), navigatorProvider.get(), resourcesProvider.get(), googleFitUtilProvider.get(), fitnessApiProvider.get(), fitnessPreferencesProvider.get(), analyticsProvider.get()));
  }

  /**
   * Takes exactly the same arguments as the constructor and adds no checks or caching of its own.
   */
  public static Factory<UserInfoSettingsPresenter> create(MembersInjector<UserInfoSettingsPresenter> userInfoSettingsPresenterMembersInjector, Provider<android.content.Context> contextProvider, Provider<DbImpl> dbProvider, Provider<SettingsNavigator> navigatorProvider, Provider<android.content.res.Resources> resourcesProvider, Provider<FitnessUtil> googleFitUtilProvider, Provider<FitnessDatasource> fitnessApiProvider, Provider<FitnessPreferences> fitnessPreferencesProvider, Provider<Analytics> analyticsProvider) {  
    return new UserInfoSettingsPresenter_Factory(userInfoSettingsPresenterMembersInjector, contextProvider, dbProvider, navigatorProvider, resourcesProvider, googleFitUtilProvider, fitnessApiProvider, fitnessPreferencesProvider, analyticsProvider);
  }
}
