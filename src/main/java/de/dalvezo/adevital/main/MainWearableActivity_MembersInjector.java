/*
 * Sets MainWearableActivity's presenter field from a provider. injectMembers rejects a null
 * activity; the static injectPresenter assigns the field without that check.
 */
package de.dalvezo.adevital.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainWearableActivity_MembersInjector
    implements MembersInjector<MainWearableActivity> {
  private final Provider<MainPresenter> presenterProvider;

  /**
   * This check runs only with Java assertions enabled.
   */
  public MainWearableActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainWearableActivity> create(
      Provider<MainPresenter> presenterProvider) {
    return new MainWearableActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainWearableActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the field is package-private in the same package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MainWearableActivity instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
