/*
 * Puts a presenter into a PasscodeLockFragment's injected field by taking one from the provider it
 * was built with.
 */
package de.dalvezo.adevital.views.lock;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasscodeLockFragment_MembersInjector implements MembersInjector<PasscodeLockFragment> {
  private final Provider<PasscodeLockPresenter> presenterProvider;

  public PasscodeLockFragment_MembersInjector(
      Provider<PasscodeLockPresenter> presenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider fails only at
    // the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasscodeLockFragment> create(
      Provider<PasscodeLockPresenter> presenterProvider) {
    return new PasscodeLockFragment_MembersInjector(
        presenterProvider);
  }

  @Override
  public void injectMembers(PasscodeLockFragment instance) {
    // Injecting into null fails at once with this message, not later at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field, with no null check on the instance.
   */
  public static void injectPresenter(PasscodeLockFragment instance, Provider<PasscodeLockPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
