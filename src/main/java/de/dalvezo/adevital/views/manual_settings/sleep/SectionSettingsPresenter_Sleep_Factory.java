/*
 * Builds SectionSettingsPresenter_Sleep for Dagger. Each get() takes the navigator, database,
 * activity and preferences from their providers, calls the presenter's constructor, and runs the
 * members injector over the new object before returning it. create is a static shortcut to the
 * constructor. The factory keeps providers rather than values, so no dependency is resolved until
 * get() is called, and every call asks each provider again.
 */
package de.dalvezo.adevital.views.manual_settings.sleep;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator;

import javax.inject.Provider;

public final class SectionSettingsPresenter_Sleep_Factory implements Factory<SectionSettingsPresenter_Sleep> {
  /**
   * Applied to each new presenter after construction; whatever it sets depends on the injector
   * passed in.
   */
  private final MembersInjector<SectionSettingsPresenter_Sleep> sectionSettingsPresenter_SleepMembersInjector;
  private final Provider<SectionSettingsNavigator> navigatorProvider;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<BaseActivity> contextProvider;
  private final Provider<UserPreferences> preferencesProvider;

  /**
   * Each assert below rejects a null argument only when assertions are enabled; with them off, a
   * null surfaces as a NullPointerException inside get().
   */
  public SectionSettingsPresenter_Sleep_Factory(
      MembersInjector<SectionSettingsPresenter_Sleep> sectionSettingsPresenter_SleepMembersInjector, 
      Provider<SectionSettingsNavigator> navigatorProvider, 
      Provider<DbImpl> dbApiProvider, 
      Provider<BaseActivity> contextProvider, 
      Provider<UserPreferences> preferencesProvider) {
    assert sectionSettingsPresenter_SleepMembersInjector != null;
    this.sectionSettingsPresenter_SleepMembersInjector = sectionSettingsPresenter_SleepMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dbApiProvider != null;
    this.dbApiProvider = dbApiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SectionSettingsPresenter_Sleep get() {
    // The four provider calls run left to right, as Java evaluates arguments, then the constructor
    // runs, and injectMembers returns that same instance after injecting it. Whether two get()
    // calls share collaborators depends on the providers' scoping.
    return MembersInjectors.injectMembers(
        sectionSettingsPresenter_SleepMembersInjector,
        new SectionSettingsPresenter_Sleep(
            navigatorProvider.get(), dbApiProvider.get(), contextProvider.get(), preferencesProvider.get()));
  }

  /**
   * Performs no caching or checks of its own beyond the constructor's asserts, so each call
   * creates a separate factory.
   */
  public static Factory<SectionSettingsPresenter_Sleep> create(
      MembersInjector<SectionSettingsPresenter_Sleep> sectionSettingsPresenter_SleepMembersInjector, 
      Provider<SectionSettingsNavigator> navigatorProvider, 
      Provider<DbImpl> dbApiProvider, 
      Provider<BaseActivity> contextProvider, 
      Provider<UserPreferences> preferencesProvider) {  
    return new SectionSettingsPresenter_Sleep_Factory(
        sectionSettingsPresenter_SleepMembersInjector, navigatorProvider, dbApiProvider, contextProvider, preferencesProvider);
  }
}
