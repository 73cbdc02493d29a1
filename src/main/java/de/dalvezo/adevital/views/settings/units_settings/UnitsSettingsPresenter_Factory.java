/*
 * Dagger factory for the units list presenter. The presenter takes no constructor arguments, so
 * get() creates a new one and passes it through the members injector before returning it.
 */
package de.dalvezo.adevital.views.settings.units_settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UnitsSettingsPresenter_Factory implements Factory<UnitsSettingsPresenter> {
  private final MembersInjector<UnitsSettingsPresenter> unitsSettingsPresenterMembersInjector;

  public UnitsSettingsPresenter_Factory(
      MembersInjector<UnitsSettingsPresenter> unitsSettingsPresenterMembersInjector) {
    // This only checks when assertions are enabled; otherwise a null injector fails at the first
    // get().
    assert unitsSettingsPresenterMembersInjector != null;
    this.unitsSettingsPresenterMembersInjector = unitsSettingsPresenterMembersInjector;
  }

  @Override
  public UnitsSettingsPresenter get() {
    return MembersInjectors.injectMembers(unitsSettingsPresenterMembersInjector, new UnitsSettingsPresenter());
  }

  public static Factory<UnitsSettingsPresenter> create(
      MembersInjector<UnitsSettingsPresenter> unitsSettingsPresenterMembersInjector) {
    return new UnitsSettingsPresenter_Factory(unitsSettingsPresenterMembersInjector);
  }
}
