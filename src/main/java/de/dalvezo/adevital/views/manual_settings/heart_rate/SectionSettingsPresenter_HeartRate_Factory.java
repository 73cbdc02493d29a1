/*
 * Builds SectionSettingsPresenter_HeartRate instances for Dagger. get() takes one value from each
 * of four providers in constructor order, constructs the presenter, then runs the members injector
 * over it and returns the result. The providers are stored once at construction and never
 * replaced, so each get() call produces a new presenter from whatever the providers currently
 * supply.
 */
package de.dalvezo.adevital.views.manual_settings.heart_rate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.manual_settings.SectionSettingsNavigator;

import javax.inject.Provider;

public final class SectionSettingsPresenter_HeartRate_Factory implements Factory<SectionSettingsPresenter_HeartRate> {
  private final MembersInjector<SectionSettingsPresenter_HeartRate> sectionSettingsPresenter_HeartRateMembersInjector;
  private final Provider<SectionSettingsNavigator> navigatorProvider;
  private final Provider<DbImpl> dbApiProvider;
  private final Provider<BaseActivity> contextProvider;
  private final Provider<UserPreferences> preferencesProvider;

  public SectionSettingsPresenter_HeartRate_Factory(
      MembersInjector<SectionSettingsPresenter_HeartRate> sectionSettingsPresenter_HeartRateMembersInjector,
      Provider<SectionSettingsNavigator> navigatorProvider,
      Provider<DbImpl> dbApiProvider,
      Provider<BaseActivity> contextProvider,
      Provider<UserPreferences> preferencesProvider) {
    // These null checks happen only with Java assertions enabled; without them, a null provider
    // causes a NullPointerException at the first get().
    assert sectionSettingsPresenter_HeartRateMembersInjector != null;
    this.sectionSettingsPresenter_HeartRateMembersInjector = sectionSettingsPresenter_HeartRateMembersInjector;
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
  public SectionSettingsPresenter_HeartRate get() {
    // Because the members injector runs after the constructor, any fields or methods it injects
    // are not available to the presenter's constructor body.
    return MembersInjectors.injectMembers(
        sectionSettingsPresenter_HeartRateMembersInjector,
        new SectionSettingsPresenter_HeartRate(
            navigatorProvider.get(),
            dbApiProvider.get(),
            contextProvider.get(),
            preferencesProvider.get()));
  }

  /**
   * Static factory equivalent to the constructor; it returns the Factory interface so callers see
   * only get().
   */
  public static Factory<SectionSettingsPresenter_HeartRate> create(
      MembersInjector<SectionSettingsPresenter_HeartRate> sectionSettingsPresenter_HeartRateMembersInjector,
      Provider<SectionSettingsNavigator> navigatorProvider,
      Provider<DbImpl> dbApiProvider,
      Provider<BaseActivity> contextProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new SectionSettingsPresenter_HeartRate_Factory(
        sectionSettingsPresenter_HeartRateMembersInjector,
        navigatorProvider,
        dbApiProvider,
        contextProvider,
        preferencesProvider);
  }
}
