/*
 * Dagger members injector for a unit row. injectMembers, or the static injectPresenter, sets the
 * holder's presenter field from the provider.
 */
package de.dalvezo.adevital.views.settings.units_settings.viewholders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitsSettingsViewHolder_MembersInjector implements MembersInjector<UnitsSettingsViewHolder> {
  private final Provider<UnitSettingsPresenter> presenterProvider;

  public UnitsSettingsViewHolder_MembersInjector(
      Provider<UnitSettingsPresenter> presenterProvider) {
    // This assert only checks when assertions are enabled; otherwise a null provider fails at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnitsSettingsViewHolder> create(
      Provider<UnitSettingsPresenter> presenterProvider) {
    return new UnitsSettingsViewHolder_MembersInjector(
        presenterProvider);
  }

  @Override
  public void injectMembers(UnitsSettingsViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether rows share a presenter depends on the
    // provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(UnitsSettingsViewHolder instance, Provider<UnitSettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
