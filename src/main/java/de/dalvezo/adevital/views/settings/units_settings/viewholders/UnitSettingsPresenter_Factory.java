/*
 * Dagger factory for the per-row unit presenter. Each get() constructs a new presenter with values
 * from the database and analytics providers, then applies the members injector before returning
 * it. create() is a static shortcut for the constructor.
 */
package de.dalvezo.adevital.views.settings.units_settings.viewholders;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class UnitSettingsPresenter_Factory implements Factory<UnitSettingsPresenter> {
  private final MembersInjector<UnitSettingsPresenter> unitSettingsPresenterMembersInjector;

  private final Provider<DbImpl> dbProvider;

  private final Provider<Analytics> analyticsProvider;

  public UnitSettingsPresenter_Factory(
      MembersInjector<UnitSettingsPresenter> unitSettingsPresenterMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<Analytics> analyticsProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null argument is stored
    // and fails at the first get().
    assert unitSettingsPresenterMembersInjector != null;
    this.unitSettingsPresenterMembersInjector = unitSettingsPresenterMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UnitSettingsPresenter get() {
    // This factory caches nothing: both providers are queried on every call, and a new presenter
    // is returned each time.
    return MembersInjectors.injectMembers(unitSettingsPresenterMembersInjector, new UnitSettingsPresenter(dbProvider.get(), analyticsProvider.get()));
  }

  public static Factory<UnitSettingsPresenter> create(
      MembersInjector<UnitSettingsPresenter> unitSettingsPresenterMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<Analytics> analyticsProvider) {
    return new UnitSettingsPresenter_Factory(unitSettingsPresenterMembersInjector, dbProvider, analyticsProvider);
  }
}
