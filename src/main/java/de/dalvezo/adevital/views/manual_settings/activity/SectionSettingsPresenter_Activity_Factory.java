/*
 * Builds SectionSettingsPresenter_Activity instances for dependency injection. It holds one
 * Provider per constructor argument plus a members injector. Each get() asks every provider for a
 * value, calls the constructor, and then runs the members injector on the new object. The factory
 * keeps no instance, so each get() constructs a new presenter; whether the dependencies inside are
 * shared depends on the providers.
 */
package de.dalvezo.adevital.views.manual_settings.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator;

import javax.inject.Provider;

public final class SectionSettingsPresenter_Activity_Factory implements Factory<SectionSettingsPresenter_Activity> {
  private final MembersInjector<SectionSettingsPresenter_Activity> sectionSettingsPresenter_ActivityMembersInjector;
  private final Provider<SectionSettingsNavigator> navigatorProvider;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<UserPreferences> preferencesProvider;

  public SectionSettingsPresenter_Activity_Factory(MembersInjector<SectionSettingsPresenter_Activity> sectionSettingsPresenter_ActivityMembersInjector, Provider<SectionSettingsNavigator> navigatorProvider, Provider<DbImpl> dbApiProvider, Provider<UserPreferences> preferencesProvider) {  
    // These asserts take effect only with Java assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert sectionSettingsPresenter_ActivityMembersInjector != null;
    this.sectionSettingsPresenter_ActivityMembersInjector = sectionSettingsPresenter_ActivityMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SectionSettingsPresenter_Activity get() {  
    // The providers are called in constructor-argument order (navigator, dbApi, preferences).
    // MembersInjectors.injectMembers applies the injector to the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(sectionSettingsPresenter_ActivityMembersInjector, new SectionSettingsPresenter_Activity(navigatorProvider.get(), dbApiProvider.get(), preferencesProvider.get()));
  }

  /**
   * This static entry point does the same as the constructor and returns the factory as its
   * Factory interface.
   */
  public static Factory<SectionSettingsPresenter_Activity> create(MembersInjector<SectionSettingsPresenter_Activity> sectionSettingsPresenter_ActivityMembersInjector, Provider<SectionSettingsNavigator> navigatorProvider, Provider<DbImpl> dbApiProvider, Provider<UserPreferences> preferencesProvider) {  
    return new SectionSettingsPresenter_Activity_Factory(sectionSettingsPresenter_ActivityMembersInjector, navigatorProvider, dbApiProvider, preferencesProvider);
  }
}
