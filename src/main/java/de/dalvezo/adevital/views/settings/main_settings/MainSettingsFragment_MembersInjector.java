/*
 * Fills the three injected fields of a MainSettingsFragment (presenter, adapter, analytics),
 * calling each provider's get() once per injection. injectMembers rejects a null fragment with a
 * NullPointerException. The static per-field helpers set one field each and do no null check on
 * the instance.
 */
package de.dalvezo.adevital.views.settings.main_settings;

import dagger.MembersInjector;

import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class MainSettingsFragment_MembersInjector implements MembersInjector<MainSettingsFragment> {
  private final Provider<MainSettingsPresenter> presenterProvider;
  private final Provider<DevicesAdapter> adapterProvider;
  private final Provider<Analytics> analyticsProvider;

  /**
   * Null providers are caught only when Java assertions are enabled.
   */
  public MainSettingsFragment_MembersInjector(
      Provider<MainSettingsPresenter> presenterProvider,
      Provider<DevicesAdapter> adapterProvider,
      Provider<Analytics> analyticsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MainSettingsFragment> create(
      Provider<MainSettingsPresenter> presenterProvider,
      Provider<DevicesAdapter> adapterProvider,
      Provider<Analytics> analyticsProvider) {
    return new MainSettingsFragment_MembersInjector(
        presenterProvider,
        adapterProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(MainSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment uses these fields in onViewCreated only after inject() has returned, so all
    // three are set by then.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets just the presenter from the given provider and shares no state with any injector
   * instance.
   */
  public static void injectPresenter(MainSettingsFragment instance, Provider<MainSettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(MainSettingsFragment instance, Provider<DevicesAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectAnalytics(MainSettingsFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
