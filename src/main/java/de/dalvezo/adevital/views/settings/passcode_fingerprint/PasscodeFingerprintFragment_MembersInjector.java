/*
 * Dagger members injector that fills the fragment's presenter and analytics fields from two
 * providers. injectMembers sets both at once, while the static injectPresenter and injectAnalytics
 * each set a single field.
 */
package de.dalvezo.adevital.views.settings.passcode_fingerprint;

import dagger.MembersInjector;

import de.dalvezo.adevital.utils.Analytics;

import javax.inject.Provider;

public final class PasscodeFingerprintFragment_MembersInjector implements MembersInjector<PasscodeFingerprintFragment> {
  private final Provider<PasscodeFingerprintPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public PasscodeFingerprintFragment_MembersInjector(
      Provider<PasscodeFingerprintPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These asserts only check when Java assertions are enabled. Otherwise a null provider is
    // stored and only fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PasscodeFingerprintFragment> create(
      Provider<PasscodeFingerprintPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PasscodeFingerprintFragment_MembersInjector(
        presenterProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(PasscodeFingerprintFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every injection, so sharing an instance across fragments
    // depends on their bindings, not on this class.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPresenter(PasscodeFingerprintFragment instance, Provider<PasscodeFingerprintPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalytics(PasscodeFingerprintFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
