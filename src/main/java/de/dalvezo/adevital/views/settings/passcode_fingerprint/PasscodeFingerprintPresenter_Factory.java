/*
 * Dagger factory for the passcode presenter. Each get() builds a new presenter from the database,
 * navigator and fingerprint helper providers, then runs it through the members injector before
 * returning it. create() is a static shortcut for the constructor.
 */
package de.dalvezo.adevital.views.settings.passcode_fingerprint;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.FingerprintHelper;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.views.settings.SettingsNavigator;

import javax.inject.Provider;

public final class PasscodeFingerprintPresenter_Factory implements Factory<PasscodeFingerprintPresenter> {
  private final MembersInjector<PasscodeFingerprintPresenter> passcodeFingerprintPresenterMembersInjector;

  private final Provider<DbImpl> dbProvider;

  private final Provider<SettingsNavigator> navigatorProvider;

  private final Provider<FingerprintHelper> fingerprintHelperProvider;

  public PasscodeFingerprintPresenter_Factory(
      MembersInjector<PasscodeFingerprintPresenter> passcodeFingerprintPresenterMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<SettingsNavigator> navigatorProvider,
      Provider<FingerprintHelper> fingerprintHelperProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null argument is stored
    // and fails at the first get().
    assert passcodeFingerprintPresenterMembersInjector != null;
    this.passcodeFingerprintPresenterMembersInjector = passcodeFingerprintPresenterMembersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert fingerprintHelperProvider != null;
    this.fingerprintHelperProvider = fingerprintHelperProvider;
  }

  @Override
  public PasscodeFingerprintPresenter get() {
    // The factory keeps no instance, so every get() reads the three providers in constructor order
    // and returns a new presenter.
    return MembersInjectors.injectMembers(passcodeFingerprintPresenterMembersInjector, new PasscodeFingerprintPresenter(dbProvider.get(), navigatorProvider.get(), fingerprintHelperProvider.get()));
  }

  public static Factory<PasscodeFingerprintPresenter> create(
      MembersInjector<PasscodeFingerprintPresenter> passcodeFingerprintPresenterMembersInjector,
      Provider<DbImpl> dbProvider,
      Provider<SettingsNavigator> navigatorProvider,
      Provider<FingerprintHelper> fingerprintHelperProvider) {
    return new PasscodeFingerprintPresenter_Factory(passcodeFingerprintPresenterMembersInjector, dbProvider, navigatorProvider, fingerprintHelperProvider);
  }
}
