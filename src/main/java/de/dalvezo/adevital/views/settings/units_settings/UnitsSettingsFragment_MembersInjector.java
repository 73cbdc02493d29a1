/*
 * Dagger members injector that fills the fragment's presenter and analytics fields from two
 * providers. injectMembers sets both in one call, while the static injectPresenter and
 * injectAnalytics each set a single field.
 */
package de.dalvezo.adevital.views.settings.units_settings;

import dagger.MembersInjector;

import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class UnitsSettingsFragment_MembersInjector implements MembersInjector<UnitsSettingsFragment> {
  private final Provider<UnitsSettingsPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public UnitsSettingsFragment_MembersInjector(
      Provider<UnitsSettingsPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These asserts only check when Java assertions are enabled. Otherwise a null provider is
    // stored and only fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<UnitsSettingsFragment> create(
      Provider<UnitsSettingsPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new UnitsSettingsFragment_MembersInjector(
        presenterProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(UnitsSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers anew, so instance sharing depends on their bindings rather
    // than on this injector.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPresenter(UnitsSettingsFragment instance, Provider<UnitsSettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(UnitsSettingsFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
